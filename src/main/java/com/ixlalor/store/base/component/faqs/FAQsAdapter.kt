/*
 * Binds each FAQViewEntity to an item_faq_view row through data binding.
 */
package com.ixlalor.store.base.component.faqs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemFaqViewBinding

/**
 * The null initial data means the list starts empty until FAQsView calls setList.
 */
class FAQsAdapter : BaseQuickAdapter<FAQViewEntity, BaseDataBindingHolder<ItemFaqViewBinding>>(
    R.layout.item_faq_view,
    null
) {
    override fun convert(holder: BaseDataBindingHolder<ItemFaqViewBinding>, item: FAQViewEntity) {
        // If a row has no binding, it is skipped. executePendingBindings applies the new item
        // immediately, so a recycled row never briefly shows the previous item's data.
        holder.dataBinding?.run {
            setFaqViewEntity(item)
            executePendingBindings()
        }
    }

}
