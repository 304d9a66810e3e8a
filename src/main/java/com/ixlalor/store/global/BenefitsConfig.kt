/*
 * Holds a benefit's text, a link url and a domain list. Every field is nullable, so a key missing
 * from the JSON can leave it null.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BenefitsConfig(
    @SerializedName(value = "text")
    val text: String?,
    @SerializedName(value = "url")
    val url: String?,
    @SerializedName(value = "domain")
    val domain: List<String>?
):Parcelable
