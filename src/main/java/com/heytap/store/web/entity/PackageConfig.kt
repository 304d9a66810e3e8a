/*
 * Parcelable, Gson-mapped pair of a pkgId and its nullable deps string list, both read-only.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PackageConfig(
    @SerializedName("pkgId")
    val pkgId: String?,
    @SerializedName("deps")
    val deps: List<String>?
) : Parcelable
