/*
 * Shows BenefitsEntity items in the item_benefits_view layout. For each row, convert passes the
 * item to that row's data binding and applies it right away. If the holder has no binding, the row
 * is left unchanged.
 */
package com.ixlalor.store.base.component.device

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemBenefitsViewBinding

class DeviceAdapter :
    BaseQuickAdapter<BenefitsEntity, BaseDataBindingHolder<ItemBenefitsViewBinding>>(R.layout.item_benefits_view) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemBenefitsViewBinding>,
        item: BenefitsEntity
    ) {
        val binding = holder.dataBinding
        binding?.setBenefits(item)
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's values.
        binding?.executePendingBindings()
    }
}
