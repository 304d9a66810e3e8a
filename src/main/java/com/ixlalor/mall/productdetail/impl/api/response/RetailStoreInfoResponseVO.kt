/*
 * Describes one retail store as received in JSON: address text and region codes and names, opening
 * and closing times, contact details, coordinates, distance, and flags for delivery, pick-up and
 * coverUserPinCode. Gson fills each field by its serialized name, and Parcelize lets the object be
 * written to and restored from a Parcel. Coordinates and distance arrive as strings, so callers
 * must parse them before any arithmetic.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The three Boolean flags default to false while every string defaults to null; latitude/longitude
 * and storeLatitude/storeLongitude are separate pairs, each mapped from its own key.
 */
@Parcelize
data class RetailStoreInfoResponseVO(
    @SerializedName("addrDetail")
    val addrDetail: String? = null,
    @SerializedName("openingTime")
    val openingTime: String? = null,
    @SerializedName("closingTime")
    val closingTime: String? = null,
    @SerializedName("contactPhone")
    val contactPhone: String? = null,
    @SerializedName("contactName")
    val contactName: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("storeLongitude")
    val storeLongitude: String? = null,
    @SerializedName("storeLatitude")
    val storeLatitude: String? = null,
    @SerializedName("storeName")
    val storeName: String? = null,
    @SerializedName("storeCode")
    val storeCode: String? = null,
    @SerializedName("deliverySupport")
    val deliverySupport: Boolean? = false,
    @SerializedName("distance")
    val distance: String? = null,
    @SerializedName("pickUpSupport")
    val pickUpSupport: Boolean? = false,
    @SerializedName("coverUserPinCode")
    val coverUserPinCode: Boolean? = false,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("provinceCode")
    val provinceCode: String? = null,
    @SerializedName("cityCode")
    val cityCode: String? = null,
    @SerializedName("areaCode")
    val areaCode: String? = null,
    @SerializedName("postCode")
    val postCode: String? = null,
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("provinceName")
    val provinceName: String? = null,
    @SerializedName("cityName")
    val cityName: String? = null,

) : Parcelable
