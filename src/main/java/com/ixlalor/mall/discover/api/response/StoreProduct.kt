/*
 * Holds one store product as Gson reads it from JSON and is Parcelable, so it can be passed in an
 * Intent or Bundle.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so an absent JSON key stays null.
 */
@Parcelize
data class StoreProduct(
    @SerializedName("primeImageUrl") var primeImageUrl: String? = null,
    @SerializedName("productName") var productName: String? = null,
    @SerializedName("shortDesc") var shortDesc: String? = null,//商品副标题
    @SerializedName("productDisplayType") var productDisplayType: Int? = null,
    @SerializedName("newProduct") var newProduct: Boolean? = null,
    @SerializedName("lowstPrice") var lowstPrice: Double? = null
) : Parcelable
