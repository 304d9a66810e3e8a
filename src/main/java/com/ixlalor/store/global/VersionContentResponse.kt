/*
 * Parcelable Gson model of one version entry; its Kotlin defaults of 0 and empty string apply when
 * those arguments are left out.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VersionContentResponse(
    @SerializedName("hostVersionCode") var hostVersionCode: Int? = 0,
    @SerializedName("versionCode") var versionCode: Int? = 0,
    @SerializedName("baseUrl") val baseUrl: String? = "",
    @SerializedName("updateUrl") var updateUrl: String? = ""
) : Parcelable
