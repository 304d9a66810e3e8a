/*
 * Parcelable holder for config values that Gson fills from the SerializedName keys. Every field is
 * nullable, so a key absent from the JSON arrives as null, and the String fields keep the raw text
 * sent.
 */
package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigMap(
    @SerializedName("uriWhiteConfig")
    val uriWhiteConfig: String?,
    @SerializedName("rnPages")
    val rnPages: String?,
    @SerializedName("rnComponentNames")
    val rnComponentNames: String?,
    @SerializedName("useHermesEngine")
    val useHermesEngine: Boolean?,
    @SerializedName("detailUrl")
    val detailUrl: String?,
    @SerializedName("payUrl")
    val payUrl: String?,
    @SerializedName("tcUrl")
    val tcUrl: String?
) : Parcelable
