/*
 * Carries one review as read from JSON and turns it into the entity used to display it. toItemData
 * builds a ReviewItemEntity from a title part, a bottom-bar part and an image part, and it turns
 * null text into empty strings. isLiked is the only var, so a like toggle can change this object
 * in place.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlalor.store.base.component.bean.CardBottomBarEntity
import com.ixlalor.store.base.component.bean.CardTitleEntity
import com.ixlalor.store.base.component.review.ReviewContentEntity
import com.ixlalor.store.base.component.review.ReviewItemEntity
import kotlinx.parcelize.Parcelize

/**
 * The JSON keys likingCount and viewCount fill the Formatted properties. toItemData uses those
 * strings when present and falls back to the raw count otherwise: with likingCount absent and
 * likingNum 12, the bottom bar gets "12". createTime stays nullable.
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
    @SerializedName("liked") var isLiked: Boolean = false,
    @SerializedName("channel") val channel: String? = null,
): Parcelable {

    /** The review as ReviewItemView shows it: author, text and product tag, counts and liked state, photos. */
    fun toItemData() = ReviewItemEntity(
        reviewId.orEmpty(), productUrl.orEmpty(),
        CardTitleEntity(userAvatar.orEmpty(), username.orEmpty(), content.orEmpty(), productName.orEmpty(), channel.orEmpty()),
        CardBottomBarEntity(
            viewNum, likingNum, likingNumFormatted ?: likingNum.toString(), viewNumFormatted ?: viewNum.toString(),
            isLiked, createTime
        ),
        ReviewContentEntity(images)
    )
}
