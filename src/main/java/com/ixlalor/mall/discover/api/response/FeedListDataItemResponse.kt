/*
 * Describes one content item of a feed list: text, cover images, video size, author account, user
 * behaviours, hashtags, store view codes and release and modify times, with fields mapped from
 * JSON keys by Gson. Text fields default to empty strings, lists to empty lists and numbers to
 * zero, while contentPage, contentBehavior and storeProduct default to null. Every field is
 * nullable, so readers must still handle null wherever a non-null default is declared.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedListDataItemResponse(
    @SerializedName("contentUrl") val contentUrl: String? = "",
    @SerializedName("contentUrlDesc") val contentUrlDesc: String? = "",
    @SerializedName("contentCode") val contentCode: String? = "",
    @SerializedName("contentTitle") val contentTitle: String? = "",
    @SerializedName("contentType") val contentType: String? = "",
    @SerializedName("contentDesc") val contentDesc: String? = "",
    @SerializedName("coverList") val coverList: List<String>? = arrayListOf(),
    @SerializedName("contentSource") val contentSource: String? = "",
    @SerializedName("contentBody") val contentBody: String? = "",
    @SerializedName("videoHeight") val videoHeight: Double? = 0.0,
    @SerializedName("videoWidth") val videoWidth: Double? = 0.0,
    @SerializedName("accountName") val accountName: String? = "",
    @SerializedName("accountCode") val accountCode: String? = "",
    @SerializedName("accountProfile") val accountProfile: String? = "",
    @SerializedName("userBehaviorList") val userBehaviorList: List<String>? = arrayListOf(),
    @SerializedName("hashtagCodeList") val hashtagCodeList: List<String>? = arrayListOf(),
    @SerializedName("storeViewCodes") val storeViewCodes: List<String>? = arrayListOf(),
    @SerializedName("releaseTime") val releaseTime: Long? = 0,
    @SerializedName("modifyTime") val modifyTime: Long? = 0,
    @SerializedName("contentPage") val contentPage: FeedListPageResponse? =  null,
    @SerializedName("contentBehavior") val contentBehavior: ContentBehavior? =  null,
    @SerializedName("storeProduct") val storeProduct: StoreProduct? =  null,
): Parcelable
