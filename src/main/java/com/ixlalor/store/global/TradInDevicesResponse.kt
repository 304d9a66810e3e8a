/*
 * Wraps a Gson-parsed device list with an assable flag; a missing key leaves either one null.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradInDevicesResponse(
    @SerializedName("assable")
    val assable: Boolean?,
    @SerializedName("data")
    val data: ArrayList<DeviceResponse>?
) : Parcelable
