/*
 * Holds the like and collect state and counts for one content item, read from JSON through the
 * Gson names and passable as a Parcelable.
 */
package com.ixlalor.mall.webview.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BottomEntity(

    @SerializedName("liked")
    var isLiked: Boolean = false,

    @SerializedName("likeNum")
    var likeNum: Long = 0,

    @SerializedName("collected")
    var isCollected: Boolean = false,

    @SerializedName("collectNum")
    var collectNum: Long = 0,

    @SerializedName("contentCode")
    var contentCode: String? = ""
) : Parcelable
