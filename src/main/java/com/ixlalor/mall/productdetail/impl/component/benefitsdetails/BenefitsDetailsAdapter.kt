/*
 * Binds each BenefitsDetailEntity to an item_product_benefits_detail_view row through data
 * binding. It sets the fallback icon first, then gives the item to the binding and runs the
 * binding at once.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsdetails

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductBenefitsDetailViewBinding

class BenefitsDetailsAdapter : BaseQuickAdapter<BenefitsDetailEntity,BaseDataBindingHolder<ItemProductBenefitsDetailViewBinding>>(R.layout.item_product_benefits_detail_view){

    override fun convert(
        holder: BaseDataBindingHolder<ItemProductBenefitsDetailViewBinding>,
        item: BenefitsDetailEntity
    ) {
        with(holder.dataBinding){
            // If the holder has no data binding, the row is left as it is.
            this?.apply {
                // When the resource is null, a recycled row keeps whatever image it last showed.
                item.defaultDrawableResource?.let { iconView.setImageResource(it) }
                this.item = item
                executePendingBindings()
            }
        }
    }
}
