/*
 * Holds one memory-capacity option for trade-in, as parsed from JSON by Gson and passed between
 * Android components as a Parcelable, with its carriers nested as a list.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so keys absent from the JSON keep these values: empty strings,
 * zero amounts, showBonus false and an empty carrier list.
 */
@Parcelize
data class ProductTradeInMemoryResponse(
    @SerializedName("productId")
    var productId: String? = "",
    @SerializedName("capacity")
    var capacity: String? = "",
    @SerializedName("capacityDisplay")
    var capacityDisplay: String? = "",
    @SerializedName("price")
    var price: String? = "",
    @SerializedName("maxBonus")
    var maxBonus: Int? = 0,
    @SerializedName("tradeInAmount")
    var tradeInAmount: Int? = 0,
    @SerializedName("showBonus")
    var showBonus: Boolean? = false,
    @SerializedName("carriers")
    var carriers: List<CarrierResponse> = arrayListOf()
) : Parcelable
