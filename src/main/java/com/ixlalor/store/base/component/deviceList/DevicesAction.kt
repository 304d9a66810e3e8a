/*
 * Callbacks for item button clicks, each item bind, and header clicks.
 */
package com.ixlalor.store.base.component.deviceList

interface DevicesAction {
    fun itemClick(item: DeviceItem, pos: Int)
    fun onItemBind(item: DeviceItem, pos: Int)
    fun headMoreClick()
}
