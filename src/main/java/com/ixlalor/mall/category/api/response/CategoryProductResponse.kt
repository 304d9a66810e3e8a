/*
 * Carries two nullable lists from JSON, products and recommended products, both null by default,
 * and is Parcelable through @Parcelize.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryProductResponse(
    @SerializedName("productList")
    val productList: ArrayList<StoreProductSaleResponse>? = null,
    @SerializedName("recommendProductList")
    val recommendProductList: List<StoreProductSaleResponse>? = null
) : Parcelable
