/*
 * Holds one product's details as read from a JSON response by Gson, where each SerializedName key
 * is the same as its property name. It is Parcelable, so it can be passed between Android
 * components.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is a nullable, mutable String that defaults to empty. A JSON null can still leave a
 * field null, so readers must handle both null and empty. Prices and bonuses are text and must be
 * parsed before any arithmetic.
 */
@Parcelize
data class Product(
    @SerializedName("imei")
    var imei: String? = "",
    @SerializedName("productId")
    var productId: String? = "",
    @SerializedName("parentProductId")
    var parentProductId: String? = "",
    @SerializedName("fullProductName")
    var fullProductName: String? = "",
    @SerializedName("brandId")
    var brandId: String? = "",
    @SerializedName("brandName")
    var brandName: String? = "",
    @SerializedName("capacity")
    var capacity: String? = "",
    @SerializedName("productCommonName")
    var productCommonName: String? = "",
    @SerializedName("oneStepPrice")
    var oneStepPrice: String? = "",
    @SerializedName("img")
    var img: String? = "",
    @SerializedName("maxBonus")
    var maxBonus: String? = "",
    @SerializedName("oldDeviceBonus")
    var oldDeviceBonus: String? = "",
    @SerializedName("showBonus")
    var showBonus: String? = "",
    @SerializedName("manufacturer")
    var manufacturer: String? = "",
    @SerializedName("family")
    var family: String? = ""
) : Parcelable
