package com.heytap.common.iinterface

/** What the HTTP DNS parts read about the device and its network. */
interface IDevice {
    fun adg(): String
    fun model(): String
    fun brand(): String
    fun getDeviceId(): String
    fun getCarrierName(): String
    fun isConnectNet(): Boolean
}
