/*
 * Holds an update rule, a force flag defaulting to false and the version strings it covers,
 * defaulting to null.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RnUpdateConfigResponse(
    @SerializedName("isForce") val isForce: Boolean? = false,
    @SerializedName("includeVersions") var includeVersions: List<String>? = null,
) : Parcelable
