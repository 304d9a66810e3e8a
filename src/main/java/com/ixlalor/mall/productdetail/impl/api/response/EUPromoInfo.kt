/*
 * Holds promotion and instalment figures that Gson reads from JSON, as a Parcelable so they can be
 * passed between Android components.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep these values: numbers start at zero and the month list starts empty.
 */
@Parcelize
data class EUPromoInfo(
    @SerializedName("activityCode")
    var activityCode: String? = null,
    @SerializedName("offerPercentage")
    var offerPercentage: Float? = 0f,
    @SerializedName("maximumEmiMonths")
    var maximumEmiMonths: Int? = 0,
    @SerializedName("amountMonth")
    var amountMonth: Float? = 0f,
    @SerializedName("amountLast")
    var amountLast: Float? = 0f,
    @SerializedName("emiMonthList")
    var emiMonthList: List<Int>? = emptyList()
) : Parcelable
