/*
 * Parcelable, Gson-mapped list of ResourceInfo items with a version and packageId; items is var so
 * the list can be replaced after parsing.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResourceInfoEntity(
        @SerializedName("version")val version: String?,
        @SerializedName("packageId")val packageId: String?,
        @SerializedName("items") var items: List<ResourceInfo>?) : Parcelable
