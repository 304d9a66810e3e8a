/*
 * Binds each FAQ entity to an item_new_faq_view row through data binding.
 */
package com.ixlalor.store.base.component.newfaq

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemNewFaqViewBinding

class NewFAQsAdapter : BaseQuickAdapter<NewFAQViewEntity, BaseDataBindingHolder<ItemNewFaqViewBinding>>(R.layout.item_new_faq_view) {

    override fun convert(holder: BaseDataBindingHolder<ItemNewFaqViewBinding>, item: NewFAQViewEntity) {
        holder.dataBinding?.run {
            setNewFaqEntity(item)
            // Applies the binding at once, so the row shows this item's values before it is drawn
            // rather than on a later frame.
            executePendingBindings()
        }
    }
}
