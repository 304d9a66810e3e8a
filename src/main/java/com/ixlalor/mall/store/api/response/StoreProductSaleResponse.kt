/*
 * Holds one product entry parsed by Gson from JSON under its @SerializedName keys, and can be
 * passed between Android components as a Parcelable. Two derived getters build display price
 * strings by putting nowPriceSymbol in front of a price. Each getter returns an empty string when
 * its price is null or empty.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only the primary constructor properties, so the derived price getters
 * below are recomputed after unparcelling, and every nested type here must itself be supported by
 * Parcelize.
 */
@Parcelize
class StoreProductSaleResponse(
    @SerializedName("action")
    val action: ActionResponse?,
    @SerializedName("productCode")
    val productCode: String?, //商品code
    @SerializedName("productName")
    val productName: String?,//商品名称
    @SerializedName("productMediaType")
    val productMediaType: String,
    @SerializedName("productMediaUrl")
    val productMediaUrl: String?, //商品主图
    @SerializedName("videoCoverImageUrl")
    val videoCoverImageUrl: String?,//视频封面图
    @SerializedName("productDetailUrl")
    val productDetailUrl: String?,//商品详情地址
    @SerializedName("discountRateTag")
    val discountRateTag: String?,//商品折扣标签
    @SerializedName("originPrice")
    val originPrice: String?,//商品原始价格
    @SerializedName("salePrice")
    val salePrice: String?,//商品展示价格
    @SerializedName("salePriceSymbol")
    val salePriceSymbol: String?,//商品展示价格符号
    @SerializedName("nowPrice")
    val nowPrice: String?,//现价
    @SerializedName("nowPriceSymbol")
    val nowPriceSymbol: String?,//现价符号
    @SerializedName("nowPriceTag")
    val nowPriceTag: String?,//打折标签
    @SerializedName("colorStyleImgs")
    val colorStyleImgs: List<ModuleProductColorStyleResponse>?, //颜色商品类型
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("exclusiveDiscountTag")
    val appExclusiveTag: String?,
    @SerializedName("exclusiveGiftTag")
    val giftTag: String?,
    @SerializedName("tagText")
    val tagText: String?,
    @SerializedName("tagColor")
    val tagColor: String?,
    @SerializedName("tagMedia")
    val tagMedia: ModuleMediaResponse?,
    @SerializedName("pointsDeductionPriceText")
    val pointsDeduction: String?,
    @SerializedName("padMedia")
    val padMedia: MediaEntity?
) : Parcelable {
    /** Price shown with its currency symbol; blank when the price is missing. */
    val originPriceText: String
        get() = if (originPrice.isNullOrEmpty()) "" else (nowPriceSymbol ?: "") + originPrice

    // Same rule as originPriceText, and both getters use nowPriceSymbol: nowPrice "1999" with
    // symbol "$" gives "$1999", a null symbol gives "1999", and a null or empty nowPrice gives ""
    // whatever the symbol is.
    val nowPriceText: String
        get() = if (nowPrice.isNullOrEmpty()) "" else (nowPriceSymbol ?: "") + nowPrice
}
