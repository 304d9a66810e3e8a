/*
 * Wraps a map from each string key to a list of per-page entries, and the map is null when no map
 * is supplied.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

 @Parcelize
 data class RnPageConfig(
    @SerializedName("rnPageConfig")
    val rnPageConfig: Map<String, List<RnPageConfigItem>>? = null
):Parcelable
