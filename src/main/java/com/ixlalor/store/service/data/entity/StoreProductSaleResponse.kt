/*
 * Carries one product sale entry as parsed from JSON by Gson, with its action, prices, tags,
 * colour style images and tag media nested as other entities. It is Parcelable so it can travel
 * inside Bundles or Intents.
 */
package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class rather than a data class, so equality is by reference and there is no
 * copy(). The JSON keys exclusiveDiscountTag and exclusiveGiftTag fill appExclusiveTag and
 * giftTag.
 */
@Parcelize
class StoreProductSaleResponse(
    @SerializedName("action") var action: ActionResponse?,
    @SerializedName("productCode") var productCode: String?,
    @SerializedName("productName") var productName: String?,
    @SerializedName("productMediaType") var productMediaType: String,
    @SerializedName("productMediaUrl") var productMediaUrl: String?,
    @SerializedName("videoCoverImageUrl") var videoCoverImageUrl: String?,
    @SerializedName("productDetailUrl") var productDetailUrl: String?,
    @SerializedName("discountRateTag") var discountRateTag: String?,
    @SerializedName("originPrice") var originPrice: String?,
    @SerializedName("salePrice") var salePrice: String?,
    @SerializedName("nowPrice") var nowPrice: String?,
    @SerializedName("nowPriceTag") var nowPriceTag: String?,
    @SerializedName("colorStyleImgs") var colorStyleImgs: List<ModuleProductColorStyleResponse>?,
    @SerializedName("desc") var desc: String?,
    @SerializedName("exclusiveDiscountTag") var appExclusiveTag: String?,
    @SerializedName("exclusiveGiftTag") var giftTag: String?,
    @SerializedName("tagText") var tagText: String?,
    @SerializedName("tagColor") var tagColor: String?,
    @SerializedName("tagMedia") var tagMedia: MediaEntity?
) : Parcelable
