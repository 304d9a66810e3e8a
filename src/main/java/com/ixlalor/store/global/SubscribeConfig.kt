/*
 * Carries four nullable links (notify-me and subscribe, each with Eu and In variants) that Gson
 * maps from same-named JSON keys; @Parcelize makes it parcelable.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubscribeConfig(
    @SerializedName("notifyMeEuLink") val notifyMeEuLink: String?,
    @SerializedName("notifyMeInLink") val notifyMeInLink: String?,
    @SerializedName("subscribeEuLink") val subscribeEuLink: String?,
    @SerializedName("subscribeInLink") val subscribeInLink: String?,
) : Parcelable
