/*
 * Binds each MultiProductEntity to one item_product_multi_view row by handing the whole entity to
 * the row's generated binding, so the layout's binding expressions decide what is shown.
 */
package com.ixlalor.mall.productdetail.impl.component.producttitlbar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductMultiViewBinding

class MultiProductAdapter  :
    BaseQuickAdapter<MultiProductEntity, BaseDataBindingHolder<ItemProductMultiViewBinding>>(
        R.layout.item_product_multi_view) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemProductMultiViewBinding>,
        item: MultiProductEntity,
    ) {
        // dataBinding is nullable, and a null binding leaves the row unbound.
        holder.dataBinding?.setEntity(item)
    }
}
