/*
 * Holds one device's texts and flags, which DeviceAdapter uses to fill a row and choose which
 * parts are visible.
 */
package com.ixlalor.store.base.component.deviceList

data class DeviceItem(
    var imgUrl: String = "",
    var deviceName: String = "",
    var deviceDes: String = "",
    var devicesUrlDesc: String = "",
    var isCurDevice: Boolean = false,
    var isBind: Boolean = false,
    var actionUrl: String = ""
)
