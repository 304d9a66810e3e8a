/*
 * Holds a checkout configuration from the server: an integer type and a list of URI strings.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Absent keys give type 0 and an empty uriList; Parcelize lets the config travel in a Bundle.
 */
@Parcelize
data class CartCheckoutConfig(
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("uriList")
    val uriList: List<String>? = emptyList()
) : Parcelable
