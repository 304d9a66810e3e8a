/*
 * Wraps a device for a selectable switch list and keeps a selected flag in step with an observable
 * background drawable for data binding.
 */
package com.ixlalor.store.service.data.entity

import androidx.databinding.ObservableInt
import com.heytap.store.base.core.bean.DeviceEntity
import com.ixlalor.store.service.R

data class SwitchDeviceEntity(
    var deviceEntity: DeviceEntity?,
    var deviceImageUrl: String?,
    var deviceNameMarginTop: Int? = 0,
    var bgRes: ObservableInt = ObservableInt(R.drawable.bg_device_unselected)
) {
    private var selected = false

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
        // Setting bgRes notifies bound views, so the background follows every setSelected call;
        // its initial drawable matches selected being false.
        bgRes.set(if (selected) R.drawable.bg_device_selected else R.drawable.bg_device_unselected)
    }

    val isCurrentDeviceBound: Boolean
        get() = deviceEntity?.isCurrentDevice == true && deviceEntity?.id != null

    fun hasId(): Boolean {
        return deviceEntity?.id != null
    }

}
