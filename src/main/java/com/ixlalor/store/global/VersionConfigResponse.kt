/*
 * Parcelable Gson model that holds a two-level string-keyed map of VersionContentResponse lists,
 * null by default.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VersionConfigResponse(
    @SerializedName("data") val data: Map<String, Map<String, List<VersionContentResponse>>>? = null
) : Parcelable
