package com.heytap.store.base.core.bean

import com.google.gson.annotations.SerializedName

/** A device registered to the user's account. */
data class DeviceEntity(
    @SerializedName("id") var id: String? = null,
    @SerializedName("deviceName") var deviceName: String? = null,
    @SerializedName("deviceImgUrl") var deviceImgUrl: String? = null,
    @SerializedName("isCurrentDevice") var isCurrentDevice: Boolean = false,
)
