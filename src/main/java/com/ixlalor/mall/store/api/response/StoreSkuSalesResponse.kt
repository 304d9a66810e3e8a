/*
 * Holds one SKU entry parsed by Gson from JSON under its @SerializedName keys, and can be passed
 * between Android components as a Parcelable. Its two getters turn each price into display text by
 * putting that price's own symbol in front of it, and fall back to an empty string when the price
 * is missing.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize serializes only these constructor properties, so originPriceText and nowPriceText are
 * rebuilt from them after unparcelling.
 */
@Parcelize
class StoreSkuSalesResponse(
    @SerializedName("productCode")
    val productCode: String?,
    @SerializedName("productDetailUrl")
    val productDetailUrl: String?, //商品详情地址
    @SerializedName("skuCode")
    val skuCode: String?, //sku code
    @SerializedName("skuName")
    val skuName: String?,//sku名称
    @SerializedName("skuImageUrl")
    val skuImageUrl: String?, //图片
    @SerializedName("originPrice")
    val originPrice: String?,//原价
    @SerializedName("originPriceSymbol")
    val originPriceSymbol: String?,//原价符号
    @SerializedName("nowPrice")
    val nowPrice: String?,//现价
    @SerializedName("nowPriceSymbol")
    val nowPriceSymbol: String?,//现价符号
    @SerializedName("nowPriceTag")
    val nowPriceTag: String?,//打折标签
    @SerializedName("discountRateTag")
    val discountRateTag: String?, //折扣标签
    @SerializedName("discountRate")
    val discountRate: Int?, //折扣数
    @SerializedName("publishTime")
    val publishTime: Long?, //发售时间
    @SerializedName("colorStyleImgs")
    val colorStyleImgs: List<ModuleProductColorStyleResponse>?
) : Parcelable {
    /** Price shown with its currency symbol; blank when the price is missing. */
    val originPriceText: String
        get() = if (originPrice.isNullOrEmpty()) "" else (originPriceSymbol ?: "") + originPrice

    /**
     * For example, nowPrice "899" with nowPriceSymbol "$" gives "$899", and an empty nowPrice
     * gives "" even when a symbol is present.
     */
    val nowPriceText: String
        get() = if (nowPrice.isNullOrEmpty()) "" else (nowPriceSymbol ?: "") + nowPrice
}
