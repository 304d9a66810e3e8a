/*
 * Describes one product offered in a flash-sale session, with its session code, SKU and SPU codes,
 * prices, stock, image and link, read from JSON by Gson and parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No parameter has a default, so code that builds one must supply every field; prices and the
 * discount are kept as strings next to a separate currency symbol, while the stock figures are
 * integers.
 */
@Parcelize
data class FlashSaleGoodsVO(
    @SerializedName("activitySessionCode")
    val activitySessionCode: String,
    @SerializedName("availableStock")
    val availableStock: Int,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("discountAmount")
    val discountAmount: String,
    @SerializedName("goodsName")
    val goodsName: String,
    @SerializedName("goodsSkuCode")
    val goodsSkuCode: String,
    @SerializedName("goodsSpuCode")
    val goodsSpuCode: String,
    @SerializedName("marketQuantity")
    val marketQuantity: Int,
    @SerializedName("originPrice")
    val originPrice: String,
    @SerializedName("productLink")
    val productLink: String,
    @SerializedName("skuImageUrl")
    val skuImageUrl: String
) : Parcelable
