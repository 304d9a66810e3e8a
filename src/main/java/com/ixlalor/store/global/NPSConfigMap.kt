package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * NPS Config
 */

@Parcelize
data class NPSConfigMap(
    @SerializedName("questionnaireUrl")
    val questionnaireUrl: String?,
    @SerializedName("popUpCopy")
    val popUpCopy : String?,
    @SerializedName("browseTime")
    val browseTime : Int?,
    @SerializedName("expiryTime")
    val expiryTime : Long,
    @SerializedName("scrollDistance")
    val scrollDistance : Int?,
    @SerializedName("storeViewCode")
    val storeViewCodeList: String?
) : Parcelable
