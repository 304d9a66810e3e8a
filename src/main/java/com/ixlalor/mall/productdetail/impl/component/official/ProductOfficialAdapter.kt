/*
 * Binds each OfficialViewEntity to the data-bound item_official_layout row. The base adapter
 * inflates one row per entry and calls convert for it. convert puts the entity on the binding so
 * the layout fills itself from it.
 */
package com.ixlalor.mall.productdetail.impl.component.official

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemOfficialLayoutBinding

class ProductOfficialAdapter :
    BaseQuickAdapter<OfficialViewEntity, BaseDataBindingHolder<ItemOfficialLayoutBinding>>(R.layout.item_official_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemOfficialLayoutBinding>,
        item: OfficialViewEntity
    ) {
        // If the row has no binding, it is left unbound.
        holder.dataBinding?.apply {
            officialView = item
            // Applies the new entity at once instead of on the next frame.
            executePendingBindings()
        }
    }

}
