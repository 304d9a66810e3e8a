/*
 * Holds one block of product page content, such as images, titles, a uri with its text, and SKU
 * codes, decoded by Gson and Parcelable for passing between Android components.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and absent keys keep these defaults; the JSON key bankDiscountId fills bankId.
 */
@Parcelize
data class ProductPageContent(
    @SerializedName("image") var image: String? = null,
    @SerializedName("backGroundUrl") var backGroundUrl: String? = null,
    @SerializedName("skuCodes") var skuCodes: List<String>? = emptyList(),
    @SerializedName("bankDiscountId") var bankId: String? = null,
    @SerializedName("images") var images: List<String>? = emptyList(),
    @SerializedName("mainTitle") var mainTitle: String? = null,
    @SerializedName("pcImage") var pcImage: String? = null,
    @SerializedName("uriText") var uriText: String? = null,
    @SerializedName("uri") var uri: String? = null,
    @SerializedName("desc") var desc: String? = null,
) : Parcelable
