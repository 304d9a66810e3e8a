/*
 * Describes a product with its SKU entries for one store, parsed from JSON by Gson and passed on
 * as a Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Because every parameter has a default, missing keys leave the strings null, productType and
 * visibility at zero, and skuWithMobiles an empty list.
 */
@Parcelize
data class ProductWithMobile(
    @SerializedName("storeId")
    var storeId: String? = null,
    @SerializedName("productCode")
    var productCode: String? = null,
    @SerializedName("productType")
    var productType: Int? = 0,
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("visibility")
    var visibility: Int? = 0,
    @SerializedName("primeImageUrl")
    var primeImageUrl: String? = null,
    @SerializedName("skuWithMobiles")
    var skuWithMobiles: List<ProductPageStoreSkuVO>? = emptyList()
): Parcelable
