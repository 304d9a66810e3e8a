/*
 * Holds an optional title over a list of CompareProductSpecs, filled by Gson and Parcelable for
 * passing in a Bundle.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills the list only from the key spelled subAtrrs.
 */
@Parcelize
data class ProductSpecAttrVO(
    @SerializedName("subAtrrs")
    var subAtrrs: List<CompareProductSpecs>? = emptyList(),
    @SerializedName("title")
    var title: String? = null,
) : Parcelable
