/*
 * Parcelable Gson model holding products and pick-up stores. When built in code, products defaults
 * to an empty list but pickUpRetailStore defaults to null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductDeliveryResponse(
    @SerializedName("products")
    var products: List<ProductDetailVO>? = listOf(),
    @SerializedName("pickUpRetailStore")
    var pickUpRetailStore: List<PickUpRetailStoreVO>? = null,
) : Parcelable
