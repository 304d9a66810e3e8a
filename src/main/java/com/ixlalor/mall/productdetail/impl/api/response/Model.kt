/*
 * Carries one product record deserialized by Gson, and is Parcelable so it can be passed through a
 * Bundle or Intent.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to an empty string, but an explicit JSON null still yields null, so callers
 * must handle both.
 */
@Parcelize
data class Model(
    @SerializedName("productId")
    val productId: String? = "",
    @SerializedName("productName")
    val productName: String? = "",
    @SerializedName("imei")
    val imei: String? = "",
    @SerializedName("serial")
    val serial: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("value")
    val value: String? = ""
) : Parcelable
