/*
 * Carries one priced item as Gson reads it from JSON, so it can be passed through a Parcel.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default of an empty string or 0, so Kotlin also provides a no-argument
 * constructor. Amounts, including the cents value, stay strings, so callers must parse them and
 * handle blanks.
 */
@Parcelize
data class PriceResponse(
    @SerializedName("condition")
    val condition: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("isImmediateReduction")
    val isImmediateReduction: Int? = 0,
    @SerializedName("local_currency_symbol")
    val localCurrencySymbol: String? = "",
    @SerializedName("local_customer_display_price")
    val localCustomerDisplayPrice: String? = "",
    @SerializedName("local_customer_price_in_cents")
    val localCustomerPriceInCents: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("newDeviceBonus")
    val newDeviceBonus: String? = "",
    @SerializedName("oldDeviceBonus")
    val oldDeviceBonus: String? = ""
) : Parcelable
