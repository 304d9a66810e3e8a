/*
 * Wraps a single nullable count read from the ackMessageNum JSON field, Parcelable through
 * @Parcelize.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMessageResponse(
    @SerializedName("ackMessageNum")
    val ackMessageNum: Int?
) : Parcelable
