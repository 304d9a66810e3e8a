/*
 * Holds Gson-parsed trade-in description text: common and discount line lists, an In variant of
 * the common list, and an In terms string, all nullable.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradeInDescResponse(
    @SerializedName("commonDesc")
    val commonDesc: ArrayList<String>?,
    @SerializedName("discountDesc")
    val discountDesc: ArrayList<String>?,
    @SerializedName("commonDescIn")
    val commonDescIn: ArrayList<String>?,
    @SerializedName("termsIn")
    val termsIn: String?,
) : Parcelable
