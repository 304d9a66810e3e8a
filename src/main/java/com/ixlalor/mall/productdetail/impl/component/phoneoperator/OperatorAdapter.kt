/*
 * Binds each Operator to the data-bound item_operator_layout row. The base adapter inflates one
 * row per operator and calls convert for it. convert puts the operator on the binding.
 */
package com.ixlalor.mall.productdetail.impl.component.phoneoperator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemOperatorLayoutBinding

class OperatorAdapter :
    BaseQuickAdapter<Operator, BaseDataBindingHolder<ItemOperatorLayoutBinding>>(R.layout.item_operator_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemOperatorLayoutBinding>,
        item: Operator
    ) {
        holder.dataBinding?.apply {
            // There is no executePendingBindings call here, so the row shows the new operator on
            // the binding's next scheduled pass.
            operator = item
        }
    }
}
