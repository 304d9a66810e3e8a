/*
 * Pairs two links with their description texts, read by Gson from JSON keys and made Parcelable so
 * it can be held as AccountMemberResponse.deviceActionUrl.
 */
package com.heytap.user.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceActionUrl(
    @SerializedName("linkUrl")
    val linkUrl: String,
    @SerializedName("linkUrlDesc")
    val linkUrlDesc: String,
    @SerializedName("devicesUrl")
    val devicesUrl: String,
    @SerializedName("devicesUrlDesc")
    val devicesUrlDesc: String
) : Parcelable
