/*
 * Binds each SwitchDeviceEntity to an item_switch_device row through data binding.
 */
package com.ixlalor.store.service.adapter.device

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.service.R
import com.ixlalor.store.service.data.entity.SwitchDeviceEntity
import com.ixlalor.store.service.databinding.ItemSwitchDeviceBinding

class ItemSwitchDeviceAdapter : BaseQuickAdapter<SwitchDeviceEntity, BaseDataBindingHolder<ItemSwitchDeviceBinding>>(
    R.layout.item_switch_device
) {
    /**
     * Bindings run at once, so the row shows this item's values in the same pass. A holder without
     * a binding is left unbound.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemSwitchDeviceBinding>, item: SwitchDeviceEntity) {
        holder.dataBinding?.run {
            setEntity(item)
            executePendingBindings()
        }
    }
}
