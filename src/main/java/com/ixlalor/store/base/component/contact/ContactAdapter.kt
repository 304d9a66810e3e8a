/*
 * Binds each contact entry to one row of a list by handing the item to that row's data binding.
 */
package com.ixlalor.store.base.component.contact

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemContactViewBinding

class ContactAdapter : BaseQuickAdapter<ContactItemViewEntity, BaseDataBindingHolder<ItemContactViewBinding>>(R.layout.item_contact_view) {
  override fun convert(holder: BaseDataBindingHolder<ItemContactViewBinding>, item: ContactItemViewEntity) {
    holder.dataBinding?.apply {
      setContact(item)
      // Applies the binding right away, so a reused row shows this item at once.
      executePendingBindings()
    }
  }
}
