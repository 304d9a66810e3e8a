/*
 * Holds two nullable lists of price strings, mapped from JSON by Gson and made Parcelable by
 * Parcelize.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceMap(
    @SerializedName("priceInBehindList")
    val priceInBehindList: List<String>?,
    @SerializedName("priceSpaceList")
    val priceSpaceList: List<String>?
) : Parcelable
