/*
 * Binds each BenefitsViewEntity to an item_product_rcc_benefits data-binding row, starting with no
 * data. executePendingBindings applies the entity right away, so a recycled row shows the new item
 * before it is drawn.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductRccBenefitsBinding

class ProductRCCBenefitsAdapter :
    BaseQuickAdapter<BenefitsViewEntity, BaseDataBindingHolder<ItemProductRccBenefitsBinding>>(
        R.layout.item_product_rcc_benefits, null
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemProductRccBenefitsBinding>, item: BenefitsViewEntity) {
        holder.dataBinding?.apply {
            entity = item
            executePendingBindings()
        }
    }
}
