/*
 * Holds a member's numeric level, tier, level name and description text as read from JSON, and can
 * be passed between components as a Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * tier is an Int here, while MemberLevelVO keeps tier as a String.
 */
@Parcelize
data class MemberLevel(
    @SerializedName("level")
    var level: Int? = 0,
    @SerializedName("levelName")
    var levelName: String? = null,
    @SerializedName("tier")
    var tier: Int? = 0,
    @SerializedName("descText")
    var descText: String? = null
) : Parcelable
