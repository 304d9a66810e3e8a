/*
 * Gson-parsed, Parcelable trade-in info; isSupport is a non-null Boolean, so a missing key leaves
 * it false.
 */
package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeInResponse(
    @SerializedName("desc") var desc: String?,
    @SerializedName("isSupport") var isSupport: Boolean,
    @SerializedName("priceText") var priceText: String?
) : Parcelable
