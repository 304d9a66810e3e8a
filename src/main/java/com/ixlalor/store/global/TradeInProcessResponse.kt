/*
 * Parcelable Gson model that pairs a nullable assable flag with a ProcessResponse payload under
 * the data key.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradeInProcessResponse(
        @SerializedName("assable") val assable: Boolean?,
        @SerializedName("data") val data: ProcessResponse?
): Parcelable
