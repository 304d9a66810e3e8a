/*
 * Holds one carrier option parsed by Gson: identifiers and display text, a price kept as a string,
 * integer bonus and trade-in amounts, and a showBonus flag.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Nothing here links totalBonus to newDeviceBonus or oldDeviceBonus; each is the raw server value,
 * zero when the key is absent and null when sent as JSON null.
 */
@Parcelize
data class CarrierResponse(
    @SerializedName("productId")
    val productId: String? = "",
    @SerializedName("carrier")
    val carrier: String? = "",
    @SerializedName("carrierDisplay")
    val carrierDisplay: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("totalBonus")
    val totalBonus: Int? = 0,
    @SerializedName("newDeviceBonus")
    val newDeviceBonus: Int? = 0,
    @SerializedName("oldDeviceBonus")
    val oldDeviceBonus: Int? = 0,
    @SerializedName("tradeInAmount")
    val tradeInAmount: Int? = 0,
    @SerializedName("showBonus")
    val showBonus: Boolean? = false
) : Parcelable
