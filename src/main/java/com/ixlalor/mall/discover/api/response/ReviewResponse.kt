package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON keys "likingCount" and "viewCount" hold display strings, separate from the Int counts
 * likingNum and viewNum. The counts default to 0 and "liked" fills isLiked.
 */
@Parcelize
data class ReviewResponse(
    @SerializedName("userName") val username: String? = null,
    @SerializedName("userAvatar") val userAvatar: String? = null,
    @SerializedName("productUrl") val productUrl: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("images") val images: List<String> = listOf(),
    @SerializedName("createTime") val createTime: Long? = null,
    @SerializedName("likingNum") val likingNum: Int = 0,
    @SerializedName("likingCount") val likingNumFormatted: String? = null,
    @SerializedName("viewNum") val viewNum: Int = 0,
    @SerializedName("viewCount") val viewNumFormatted: String? = null,
    @SerializedName("reviewId") val reviewId: String? = null,
    @SerializedName("liked") val isLiked: Boolean = false,
    @SerializedName("channel") val channel: String? = null,
): Parcelable
