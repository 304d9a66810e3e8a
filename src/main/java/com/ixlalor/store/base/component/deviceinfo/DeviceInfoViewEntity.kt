package com.ixlalor.store.base.component.deviceinfo

/**
 * Every field but isBound may be null; items are the rows shown under the device.
 */
data class DeviceInfoViewEntity(
    val deviceUrl: String?,
    val deviceName: String?,
    val isBound: Boolean,
    val items: List<com.ixlalor.store.base.component.rcc.BaseEntity>?
)
