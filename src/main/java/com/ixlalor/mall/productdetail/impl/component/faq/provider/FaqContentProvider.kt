/*
 * Renders the FAQ content rows of a multi-type list adapter through data binding.
 * onViewHolderCreated binds each new item view once, so convert can later fetch that binding and
 * set its faq variable. The row's view type comes from FAQItemType.CONTENT.
 */
package com.ixlalor.mall.productdetail.impl.component.faq.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.faq.FAQItemType
import com.ixlalor.mall.productdetail.impl.component.faq.Faq
import com.ixlalor.mall.productdetail.impl.databinding.ItemFaqContentLayoutBinding

class FaqContentProvider : BaseItemProvider<Faq>() {
    private val contentViewType = FAQItemType.CONTENT.value
    override val layoutId = R.layout.item_faq_content_layout

    override fun convert(helper: BaseViewHolder, item: Faq) {
        // getBinding returns null for a view that was never bound, and the apply block is then
        // skipped.
        DataBindingUtil.getBinding<ItemFaqContentLayoutBinding>(helper.itemView)?.apply {
            faq = item
        }
    }

    override val itemViewType: Int get() {
        return contentViewType
    }


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding happens before the super call, so the binding already exists by the time convert
        // looks it up.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }
}
