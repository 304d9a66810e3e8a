/*
 * Describes one sku to add to the cart, with its activity codes, count, sub-skus and gift items.
 * Gson writes each field under its annotated key, and the nested gift items are parcelable too, so
 * the whole request can be put in a parcel.
 */
package com.ixlalor.mall.productdetail.impl.viewmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class CartSkuRequestVO(
    @SerializedName("skuCode")
    var skuCode: String = "",
    @SerializedName("activityCode")
    var activityCode: String = "",
    @SerializedName("activitySessionCode")
    var activitySessionCode: String = "",
    @SerializedName("tradeInAnythingFlag")
    var tradeInAnythingFlag: Boolean = false,
    @SerializedName("skuCount")
    var skuCount: Int = 0,
    @SerializedName("subSku")
    var subSku: List<String> = emptyList(),
    @SerializedName("giftSkus")
    var giftSkus: List<CartGiftRequestVO> = emptyList(),
    @SerializedName("euActivityCode")
    var euActivityCode: String = ""
) : Parcelable
