/*
 * Renders spec pages of the specs dialog pager, in the same way as the highlight provider but for
 * view type 0 with a SpecsEntity model.
 */
package com.ixlalor.mall.productdetail.impl.dialog.specsDialog

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.specs.SpecsEntity
import com.ixlalor.mall.productdetail.impl.databinding.DialogSpecsItemBinding

class SpecsDialogSpecsProvider:BaseItemProvider<SpecsViewPagerEntity>() {
    override var itemViewType: Int = 0
    override val layoutId: Int = R.layout.dialog_specs_item
    override fun convert(helper: BaseViewHolder, item: SpecsViewPagerEntity) {
        val binding = DataBindingUtil.getBinding<DialogSpecsItemBinding>(helper.itemView)
        if (item.model != null) {
            // Any non-null model on a type 0 item is cast to SpecsEntity. A null model leaves the
            // view unchanged.
            val specsEntity = item.model as SpecsEntity
            binding?.specsView?.setData(specsEntity)
        }
    }

    /**
     * Attaches a data binding to the holder's view once, so convert can retrieve it with
     * getBinding.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
