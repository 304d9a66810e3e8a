package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Config Module: Google Play Config Data
 */

@Parcelize
data class GooglePlayConfigResponse(
    @SerializedName("latestVersionNumber")
    val latestVersionNumber: String? = "",
    @SerializedName("tipsShowDelayTime")
    var tipsShowDelayTime: Long? = 0L,
    @SerializedName("upgradeDelayTime")
    var upgradeRejectDelayTime: Long? = 0L,
    @SerializedName("upgradeIntervalDelayTime")
    var upgradeIntervalDelayTime: Long? = 0L,
    @SerializedName("clientVersionStalenessDays")
    var clientVersionStalenessDays: Long? = 0L,
    @SerializedName("support")
    var support: Boolean? = false
) : Parcelable
