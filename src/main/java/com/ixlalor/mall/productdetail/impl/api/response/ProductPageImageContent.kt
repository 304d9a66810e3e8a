/*
 * Pairs one SKU code with its list of image strings, for use inside ProductPageImage's list; Gson
 * fills it from JSON and Parcelize makes it Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductPageImageContent(

    @SerializedName("skuCode")
    var skuCode: String? = null,
    @SerializedName("images")
    var images: List<String>? = emptyList(),
) : Parcelable
