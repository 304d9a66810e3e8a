/*
 * Binds each BasicServiceItemViewEntity into one grid cell's data-binding layout for the service
 * list in BasicServiceView.
 */
package com.ixlalor.store.base.component.basicservice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemBasicServiceViewBinding

class BasicServiceAdapter :
    BaseQuickAdapter<BasicServiceItemViewEntity, BaseDataBindingHolder<ItemBasicServiceViewBinding>>(R.layout.item_basic_service_view) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemBasicServiceViewBinding>,
        item: BasicServiceItemViewEntity
    ) {
        holder.dataBinding?.let {
            it.setItem(item)
            // executePendingBindings applies the item at once, so a recycled cell shows no stale
            // data until the next frame.
            it.executePendingBindings()
        }
    }
}
