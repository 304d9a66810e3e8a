/*
 * Binds each SkuAttribute to a colour row layout through data binding.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemSkuColorLayoutBinding

class SkuColorAdapter : BaseQuickAdapter<SkuAttribute, BaseDataBindingHolder<ItemSkuColorLayoutBinding>>(R.layout.item_sku_color_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemSkuColorLayoutBinding>, item: SkuAttribute) {
        // The row's tag holds only the option value, not the whole attribute.
        holder.itemView.tag = item.value
        holder.dataBinding?.skuAttribute = item
    }
}
