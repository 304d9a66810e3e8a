/*
 * Renders highlight pages of the specs dialog pager. A holder is bound to its layout when created,
 * and convert pushes the page's HighlightEntity into the bound highlight view.
 */
package com.ixlalor.mall.productdetail.impl.dialog.specsDialog

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.highLight.HighlightEntity
import com.ixlalor.mall.productdetail.impl.databinding.DialogHighlightLayoutBinding

class SpecsDialogHighlightProvider: BaseItemProvider<SpecsViewPagerEntity>() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.dialog_highlight_layout

    override fun convert(helper: BaseViewHolder, item: SpecsViewPagerEntity) {
        // Finds the binding created in onViewHolderCreated; if there is none, the safe calls skip
        // rendering.
        val binding = DataBindingUtil.getBinding<DialogHighlightLayoutBinding>(helper.itemView)
        if (item.model != null) {
            // Any non-null model on a type 1 item is cast to HighlightEntity. A null model leaves
            // the view as it was.
            val highlightEntity = item.model as HighlightEntity
            binding?.highlightView?.setData(highlightEntity)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
