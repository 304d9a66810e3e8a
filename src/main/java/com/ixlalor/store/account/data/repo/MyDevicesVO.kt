/*
 * Carries device data read by Gson: the current device, a device list and three link strings. It
 * can be passed between Android components as a Parcelable, and its equality, hash and string form
 * cover all five fields.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class MyDevicesVO(
    @SerializedName("currentDevice")
    val currentDevice: DeviceVO?, // 当前设备
    @SerializedName("devices")
    val devices: List<DeviceVO>?,
    @SerializedName("devicesUrl")
    val devicesUrl: String?,
    @SerializedName("devicesUrlDesc")
    val devicesUrlDesc: String?,
    @SerializedName("linkUrl")
    val linkUrl: String?

) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyDevicesVO) return false

        if (currentDevice != other.currentDevice) return false
        if (devices != other.devices) return false
        if (devicesUrl != other.devicesUrl) return false
        if (devicesUrlDesc != other.devicesUrlDesc) return false
        if (linkUrl != other.linkUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and the running result is multiplied by 31 before each field
        // is added, so field order affects the hash.
        var result = currentDevice?.hashCode() ?: 0
        result = 31 * result + (devices?.hashCode() ?: 0)
        result = 31 * result + (devicesUrl?.hashCode() ?: 0)
        result = 31 * result + (devicesUrlDesc?.hashCode() ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyDevicesVO(currentDevice=$currentDevice, devices=$devices, devicesUrl=$devicesUrl, devicesUrlDesc=$devicesUrlDesc, linkUrl=$linkUrl)"
    }

}
