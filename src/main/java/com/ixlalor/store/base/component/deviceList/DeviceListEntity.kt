/*
 * Input to DeviceListView: the items, the callbacks, and an optional banner height in pixels.
 */
package com.ixlalor.store.base.component.deviceList

data class DeviceListEntity(
    var items: List<DeviceItem>? = null,
    var action: DevicesAction? = null,
    var bannerHeight: Int? = null
)
