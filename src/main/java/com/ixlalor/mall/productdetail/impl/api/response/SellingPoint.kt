/*
 * Carries one selling-point entry read from JSON by Gson through SerializedName keys, made
 * Parcelable by Parcelize so it can travel in a Bundle.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so any absent key reads as null.
 */
@Parcelize
data class SellingPoint(
    @SerializedName("image") val image: String? = null,
    @SerializedName("pcImage") val pcImage: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("uriText") val uriText: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("mainTitle") val mainTitle: String? = null,
    @SerializedName("desc") val desc: String? = null
) : Parcelable
