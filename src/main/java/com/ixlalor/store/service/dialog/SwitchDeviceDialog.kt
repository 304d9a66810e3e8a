/*
 * Shows the user's devices as a horizontal list in a dialog, lets them pick one, and hands the
 * picked device to a callback when the selection is confirmed. initView builds the adapter and
 * RecyclerView. initData wraps each DeviceEntity in a SwitchDeviceEntity and marks the one at
 * selectedIndex. Item clicks then move the selected flag. confirmSelection reads the flag back.
 * Layout id, height and width are read from lazily computed values, so those fields must be
 * assigned before the base dialog asks for them.
 */
package com.ixlalor.store.service.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.bean.DeviceEntity
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.service.adapter.device.ItemSwitchDeviceAdapter
import com.ixlalor.store.service.adapter.device.SwitchDeviceItemDecoration
import com.ixlalor.store.service.data.entity.SwitchDeviceEntity
import com.ixlalor.store.service.databinding.DialogSwitchDeviceBinding
import io.core.ui.dialog.StoreBaseDialog

class SwitchDeviceDialog(context: android.content.Context) : StoreBaseDialog<DialogSwitchDeviceBinding>(context, 0) {

    private lateinit var devices: List<DeviceEntity>
    private lateinit var defaultImageUrl: String
    private lateinit var onDeviceSelected: (DeviceEntity) -> Unit
    private var selectedIndex: Int = 0
    private var deviceAdapter: ItemSwitchDeviceAdapter? = null

    private lateinit var pageName: String
    private lateinit var layoutIdLazy: Lazy<Int>
    private lateinit var gravityLazy: Lazy<Int>
    private lateinit var heightLazy: Lazy<Int>
    private lateinit var actionResponse: ActionResponse

    /**
     * Clicking the row that is already selected does nothing. Otherwise every SwitchDeviceEntity
     * flag is cleared before the clicked one is set, so at most one row stays selected. The whole
     * list is refreshed because two rows change.
     */
    private fun onDeviceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // The cast throws if the adapter ever holds an item that is not a SwitchDeviceEntity.
        val dev = adapter.data[pos] as SwitchDeviceEntity
        if (dev.isSelected()) {
            return
        }
        adapter.data.forEach {
            when (it) {
                is SwitchDeviceEntity -> {
                    it.setSelected(false)
                }
            }
        }
        dev.setSelected(true)
        adapter.notifyDataSetChanged()
    }

    /**
     * The image URL falls back to defaultImageUrl when the device has none. The third argument is
     * the dp_0 offset for a device with a null id and the dp_16 offset for any other device.
     */
    private fun createDeviceEntity(device: DeviceEntity) = SwitchDeviceEntity(
        device,
        device.deviceImgUrl ?: defaultImageUrl,
        if (device.id == null) ResourcesUtils.getDimensionPixelOffset(com.heytap.store.base.core.R.dimen.dp_0) else ResourcesUtils.getDimensionPixelOffset(com.heytap.store.base.core.R.dimen.dp_16)
    )

    override fun getLayoutId(): Int {
        return layoutIdLazy.value
    }

    override fun getHeight(): Int {
        return heightLazy.value
    }

    override fun getWidth(): Int {
        return gravityLazy.value
    }

    fun closeDialog() {
        this.dismiss()
    }

    override fun initData() {
        super.initData()
        val devices: MutableList<SwitchDeviceEntity> = mutableListOf<SwitchDeviceEntity>()

        // Only the entry whose position equals selectedIndex starts selected. With three devices
        // and selectedIndex 0, the first is marked. With an index out of range, none is marked. An
        // empty device list gives the adapter an empty list.
        this.devices.forEachIndexed { index, device ->
            val newDevice = createDeviceEntity(device)
            if (index == selectedIndex) {
                newDevice.setSelected(true)
            }
            devices += newDevice
        }
        // The safe call skips this if initView has not yet created the adapter.
        deviceAdapter?.setList(devices)
    }

    override fun initView() {
        super.initView()
        deviceAdapter = ItemSwitchDeviceAdapter()
        deviceAdapter?.setOnItemClickListener { adapter, view, pos ->
            onDeviceItemClick(adapter, view, pos)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(SwitchDeviceItemDecoration())
        binding.recyclerView.adapter = deviceAdapter
    }

    /**
     * If no row is selected, or the selected row has no deviceEntity, the callback is not invoked,
     * but the dialog is still dismissed.
     */
    fun confirmSelection() {
        deviceAdapter?.data?.let {
            // toList takes a snapshot, so the search works on a copy of the adapter's list.
            it.toList().firstOrNull { it.isSelected() }?.let {
                it.deviceEntity?.let { deviceEntity ->
                    onDeviceSelected(deviceEntity)
                }
            }
        }
        this@SwitchDeviceDialog.dismiss()
    }

    fun openService() {
        // Passes the stored actionResponse and the dialog's context to AppServiceHelper.
        AppServiceHelper.actionResponse(actionResponse, context)
    }

    fun getPageName(): String {
        return pageName
    }
}
