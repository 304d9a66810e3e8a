/*
 * Holds one product SKU's data as read from JSON, with Gson matching each field to its serialized
 * key; @Parcelize generates the Parcelable code so an instance can travel in a Bundle or Intent.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor for Gson to use,
 * and keys missing from the JSON keep these defaults, such as 0 for publishTime and an empty
 * colorAttrs list.
 */
@Parcelize
data class ProductPageStoreCompareSkuVO(
    @SerializedName("productCode") var productCode: String? = null,
    @SerializedName("productName") var productName: String? = null,
    @SerializedName("publishTime") var publishTime: Long = 0L,
    // 商品的原始价格（无优惠价格）
    @SerializedName("originPrice") var originPrice: String? = null,
    // 商品的优惠后的价格
    @SerializedName("nowPrice") var nowPrice: String? = null,
    // 属性是否有多个价格
    @SerializedName("hasMultiSkuPrice") var hasMultiSkuPrice: Int = 0,
    @SerializedName("currencySymbol") var currencySymbol: String? = null,
    @SerializedName("skuCode") var skuCode: String? = null,
    @SerializedName("urlPath") var urlPath: String? = null,
    @SerializedName("primeImageUrl") var primeImageUrl: String? = null,
    @SerializedName("colorAttrs") var colorAttrs: ArrayList<String> = ArrayList(),
    @SerializedName("productSpecAttr") var productSpecAttrs: List<ProductSpecAttrVO>? = emptyList(),
    @SerializedName("sellingPoint") var sellingPoint: ArrayList<ProductPageContent>? = ArrayList(),
    @SerializedName("basicAttributeList") var basicAttributeList: ArrayList<BasicAttribute>? = ArrayList()
) : Parcelable
