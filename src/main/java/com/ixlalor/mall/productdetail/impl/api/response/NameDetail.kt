/*
 * Holds a named entry with an image, a description and nested Value items, parsed by Gson and
 * Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An absent valueList key defaults to an empty list rather than null.
 */
@Parcelize
data class NameDetail(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("imageUrl")
    val imageUrl: String? = "",
    @SerializedName("desc")
    val desc: String? = "",
    @SerializedName("valueList")
    val valueList: List<Value>? = arrayListOf()
) : Parcelable
