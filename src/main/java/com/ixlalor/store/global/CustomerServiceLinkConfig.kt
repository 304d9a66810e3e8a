/*
 * Carries customer-service link settings read from JSON keys by Gson. It is Parcelable so it can
 * be passed between Android components.
 */
package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so any absent key must be handled by callers.
 */
@Parcelize
data class CustomerServiceLinkConfig(
    @SerializedName("link") val link: Map<String, String>?,
    @SerializedName("domain") val domain: String?,
    @SerializedName("domain_in") val domainIn: String?,
    @SerializedName("supportCcp") val supportCcp: Boolean?,
    @SerializedName("supportChat") val supportChat: Boolean?,
) : Parcelable
