/*
 * Pairs an integer type with a URL; keys missing from the JSON keep the constructor defaults.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradeAndCompareUrlConfig(
    @SerializedName("type") var type: Int? = 0,
    @SerializedName("url") var url: String? = ""
) : Parcelable
