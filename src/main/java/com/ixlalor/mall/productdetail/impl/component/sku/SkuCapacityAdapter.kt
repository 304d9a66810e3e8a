/*
 * Binds each SkuAttribute to a capacity row layout through data binding.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemSkuCapacityLayoutBinding

class SkuCapacityAdapter : BaseQuickAdapter<SkuAttribute, BaseDataBindingHolder<ItemSkuCapacityLayoutBinding>>(R.layout.item_sku_capacity_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemSkuCapacityLayoutBinding>, item: SkuAttribute) {
        // The row's tag holds only the option value, not the whole attribute.
        holder.itemView.tag = item.value
        holder.dataBinding?.skuAttribute = item
    }
}
