/*
 * Per-content interaction state read from JSON: raw and formatted counts kept as strings, plus
 * flags for liked, unliked and collected. Only likeNumber, collectNumber, whetherLike and
 * whetherCollect can be read outside the class.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Counts stay strings, so any arithmetic needs parsing first, and the flags default to false.
 */
@Parcelize
data class ContentBehavior(
    @SerializedName("likeNumber") val likeNumber: String? = null,
    @SerializedName("unlikeNumber") private val unlikeNumber: String? = null,
    @SerializedName("collectNumber") val collectNumber: String? = null,
    @SerializedName("viewCount") private val viewCount: String? = null,
    @SerializedName("likeNumberFormatted") private val likeNumberFormatted: String? = null,
    @SerializedName("viewCountFormatted") private val viewCountFormatted: String? = null,
    @SerializedName("collectNumberFormatted") private val collectNumberFormatted: String? = null,
    @SerializedName("whetherLike") val whetherLike: Boolean? = false,
    @SerializedName("whetherUnlike") private val whetherUnlike: Boolean? = false,
    @SerializedName("whetherCollect") val whetherCollect: Boolean? = false,
) : Parcelable {

}
