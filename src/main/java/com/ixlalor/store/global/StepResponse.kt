/*
 * Describes one step with a title, text, URL, a list of description lines and a descLocation
 * string.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Kotlin adds a no-argument constructor, and Gson uses it,
 * keeping the defaults for absent keys.
 */
@Parcelize
data class StepResponse(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("text")
    var text: String? = "",
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("descList")
    var descList: ArrayList<String>? = null,
    @SerializedName("descLocation")
    var descLocation: String? = "",
) : Parcelable
