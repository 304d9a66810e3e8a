/*
 * Renders each StepEntity as a process_item_layout row through data binding. The binding is
 * attached once when a row's holder is created and fetched again on every bind. Each row's step
 * number is its adapter position plus one, so the first step shows "1".
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ProcessItemLayoutBinding

class ProcessAdapter : BaseQuickAdapter<StepEntity, BaseViewHolder>(R.layout.process_item_layout) {
    override fun convert(holder: BaseViewHolder, item: StepEntity) {
        // getBinding yields null for a view that onItemViewHolderCreated did not bind, hence the
        // safe calls.
        val binding = DataBindingUtil.getBinding<ProcessItemLayoutBinding>(holder.itemView)
        binding?.stepTitle?.text = "${holder.adapterPosition.plus(1)}"
        binding?.stepEntity = item
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ProcessItemLayoutBinding>(viewHolder.itemView)
    }
}
