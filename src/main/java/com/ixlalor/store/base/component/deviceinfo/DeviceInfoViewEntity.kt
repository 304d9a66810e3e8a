package com.ixlalor.store.base.component.deviceinfo

/**
 * Every field but isBound may be null, and items is untyped.
 */
data class DeviceInfoViewEntity(
    val deviceUrl: String?,
    val deviceName: String?,
    val isBound: Boolean,
    val items: List<*>?
)
