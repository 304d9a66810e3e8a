/*
 * Gson reads the image URL, optCode and optLabel from the matching JSON keys, all null by default,
 * and the object passes between components as a Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VirtualOption(
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("optCode")
    var optCode: String? = null,
    @SerializedName("optLabel")
    var optLabel: String? = null,
) : Parcelable {
}
