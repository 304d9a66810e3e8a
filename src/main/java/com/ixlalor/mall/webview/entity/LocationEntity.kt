/*
 * Gson-mapped, parcelable holder for a location's latitude, longitude and destination, each kept
 * as a private string that defaults to empty.
 */
package com.ixlalor.mall.webview.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationEntity(
    @SerializedName("latitude")
    private var latitude: String = "",
    @SerializedName("longitude")
    private var longitude: String = "",
    @SerializedName("destination")
    private var destination: String = ""
) : Parcelable
