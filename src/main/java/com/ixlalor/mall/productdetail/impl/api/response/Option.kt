/*
 * Holds one selectable option with a label, a SKU name and code, and an image layer URL with its
 * position.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * layerPosition defaults to 0, and every other field defaults to null.
 */
@Parcelize
data class Option(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("layerPosition")
    val layerPosition: Int? = 0,
    @SerializedName("layerUrl")
    val layerUrl: String? = null,
    @SerializedName("skuName")
    val skuName: String? = null,
    @SerializedName("skuCode")
    val skuCode: String? = null
) : Parcelable
