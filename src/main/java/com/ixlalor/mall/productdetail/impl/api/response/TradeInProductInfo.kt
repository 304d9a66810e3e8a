/*
 * Gson model of the trade-in device: identity and naming strings, price and bonus amounts kept as
 * strings, and a showBonus flag; parcelable so it can travel inside TradeInAmount and
 * TradeInAmountBonus.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The defaults give Kotlin a no-argument constructor, so Gson leaves omitted keys at ""; showBonus
 * is a plain Boolean, so a missing key reads as false.
 */
@Parcelize
data class TradeInProductInfo(

    @SerializedName("imei")
    val imei: String? = "",

    @SerializedName("productId")
    val productId: String? = "",

    @SerializedName("fullProductName")
    val fullProductName: String? = "",

    @SerializedName("brandId")
    val brandId: String? = "",

    @SerializedName("brandName")
    val brandName: String? = "",

    @SerializedName("capacity")
    val capacity: String? = "",

    @SerializedName("productCommonName")
    val productCommonName: String? = "",

    @SerializedName("oneStepPrice")
    val oneStepPrice: String? = "",

    @SerializedName("img")
    val img: String? = "",

    @SerializedName("maxBonus")
    val maxBonus: String? = "",

    @SerializedName("oldDeviceBonus")
    val oldDeviceBonus: String? = "",

    @SerializedName("showBonus")
    val showBonus: Boolean = false,

    @SerializedName("manufacturer")
    val manufacturer: String? = "",

    @SerializedName("family")
    val family: String? = ""
):Parcelable
