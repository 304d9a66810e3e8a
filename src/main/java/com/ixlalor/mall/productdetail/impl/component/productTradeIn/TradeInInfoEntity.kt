/*
 * Holds trade-in details for a SKU, mapped from JSON by Gson under the listed keys and passed
 * between Android components through the Parcelable code that @Parcelize generates. All fields are
 * nullable; currentDevice defaults to true and isImmaculate to false.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradeInInfoEntity(
    @SerializedName("skuCode")
    var skuCode: String? = "",
    @SerializedName("spuCode")
    var spuCode: String? = "",
    @SerializedName("productName")
    var productName: String? = "",
    @SerializedName("pinCode")
    var pinCode: String? = "",
    @SerializedName("currentDevice")
    var currentDevice: Boolean? = true,
    @SerializedName("isImmaculate")
    var isImmaculate: Boolean? = false
) : Parcelable
