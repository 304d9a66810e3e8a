/*
 * Carries trade-in pricing figures for a product: family, device bonuses, prices and trade-in
 * amount, read by Gson and Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson uses; a
 * missing key keeps its empty string or zero, but an explicit JSON null still sets null.
 */
@Parcelize
data class ManufacturerResponse(
    @SerializedName("family")
    var family: String? = "",
    @SerializedName("newDeviceBonus")
    var newDeviceBonus: String? = "",
    @SerializedName("oldDeviceBonus")
    var oldDeviceBonus: String? = "",
    @SerializedName("oldDeviceProductId")
    var oldDeviceProductId: String? = "",
    @SerializedName("price")
    var price: Int? = 0,
    @SerializedName("productMaxPrice")
    var productMaxPrice: Int? = 0,
    @SerializedName("productMaxPriceString")
    var productMaxPriceString: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("totalBonus")
    var totalBonus: Int? = 0,
    @SerializedName("tradeInAmount")
    var tradeInAmount: Int? = 0
) : Parcelable
