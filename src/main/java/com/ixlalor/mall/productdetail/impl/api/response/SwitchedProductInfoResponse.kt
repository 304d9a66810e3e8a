/*
 * Holds the code, name, detail URL and main image URL of the product switched to; all are nullable
 * strings that Gson fills by key, and @Parcelize makes the class Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SwitchedProductInfoResponse(

    @SerializedName("productCode")
    val productCode: String? = null,

    @SerializedName("productName")
    val productName: String? = null,

    @SerializedName("productDetailUrl")
    val productDetailUrl: String? = null,

    @SerializedName("primeImageUrl")
    val primeImageUrl: String? = null

) : Parcelable
