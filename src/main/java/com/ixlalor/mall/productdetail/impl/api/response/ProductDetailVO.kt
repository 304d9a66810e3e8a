/*
 * Holds one product SKU's detail as parsed from JSON by Gson, with each property bound to its JSON
 * key through SerializedName, and made Parcelable so it can be passed between Android components.
 * Every property is nullable and has a default, so callers must still handle null even where a
 * default such as 0 or false exists.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the primary constructor properties, so
 * the shipping list elements and MemberInfo must themselves be parcelable types.
 */
@Parcelize
data class ProductDetailVO(
    @SerializedName("skuCode") val skuCode: String? = null,
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("skuStatus") val skuStatus: Int? = 0,
    @SerializedName("salesType") val salesType: Int? = 0,
    @SerializedName("openSaleTime") val openSaleTime: Long? = 0,
    @SerializedName("preOrder") val preOrder: Int? = 0,
    @SerializedName("notifyMe") val notifyMe: Int? = 0,
    @SerializedName("purchaseType") val purchaseType: Int? = 0,
    @SerializedName("skuType") val skuType: Int? = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cnName") val cnName: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("textBelow") val textBelow: String? = null,
    @SerializedName("stockStatus") val stockStatus: Int? = 0,
    @SerializedName("etd") val etd: Int? = 0,
    @SerializedName("eta") val eta: Int? = 0,
    @SerializedName("shippingList") val shippingList: List<SkuDetailShippingInfoVO>? = emptyList(),
    @SerializedName("pickUpSupport") val pickUpSupport: Boolean? = false,
    @SerializedName("deliveryOfflineSupport") val deliveryOfflineSupport: Boolean? = false,
    @SerializedName("deliveryOnlineSupport") val deliveryOnlineSupport: Boolean? = false,
    @SerializedName("memberInfo") val memberInfo: MemberInfo? = null,
    @SerializedName("tradeInType") val tradeInType: Int? = 0
) : Parcelable
