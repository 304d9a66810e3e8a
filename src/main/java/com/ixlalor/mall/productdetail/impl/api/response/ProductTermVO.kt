/*
 * Holds two text-and-link pairs plus a description. Gson fills them from JSON, and the class is
 * Parcelable so it can travel in a Bundle.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All five fields default to null, so any key absent from the JSON stays null and callers must
 * check each one.
 */
@Parcelize
data class ProductTermVO(
    @SerializedName(value = "secondUriText")
    var secondUriText: String? = null,
    @SerializedName(value = "uriText")
    var uriText: String? = null,
    @SerializedName(value = "secondUri")
    var secondUri: String? = null,
    @SerializedName(value = "uri")
    var uri: String? = null,
    @SerializedName(value = "desc")
    var desc: String? = null,
) : Parcelable
