/*
 * Holds one switchable app configuration entry with its key and map, which Gson reads by the
 * serialized names and which can be passed in a Parcel.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppConfigVO(
    @SerializedName("switchOn")
    var switchOn: Boolean,
    @SerializedName("configKey")
    var configKey: String,
    @SerializedName("configMap")
    var configMap: ConfigMap
) : Parcelable
