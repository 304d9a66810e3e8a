/*
 * Describes one device: a nullable name and image URL, a bind status held as an Int, and the
 * isCurr flag read from JSON.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceVO(
    @SerializedName("deviceName")
    val deviceName: String?,
    @SerializedName("deviceImgUrl")
    val deviceImgUrl: String?,
    @SerializedName("userBindStatus")
    val userBindStatus: Int,
    @SerializedName("isCurr")
    val isCurr: Boolean
):Parcelable
