/*
 * Groups a product page's image contents under an integer type, read from JSON by Gson and
 * Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Absent keys leave an empty list and type 0, but an explicit JSON null still gives null.
 */
@Parcelize
data class ProductPageImage(
    @SerializedName("productPageImageContents") var productPageImageContents: List<ProductPageImageContent>? = emptyList(),
    @SerializedName("type") var type: Int? = 0,
) : Parcelable
