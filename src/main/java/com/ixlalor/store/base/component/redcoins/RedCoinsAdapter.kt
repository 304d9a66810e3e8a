/*
 * Binds each BaseEntity in the red coins grid to its data-binding row by setting it as that row's
 * entity.
 */
package com.ixlalor.store.base.component.redcoins

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.RedCoinsViewListItemBinding
import com.ixlalor.store.base.component.rcc.BaseEntity

class RedCoinsAdapter : BaseQuickAdapter<BaseEntity, BaseDataBindingHolder<RedCoinsViewListItemBinding>>(R.layout.red_coins_view_list_item) {
    override fun convert(holder: BaseDataBindingHolder<RedCoinsViewListItemBinding>, item: BaseEntity) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.setEntity(item)
            // Runs the binding now, so a recycled row shows this item at once instead of showing
            // its previous item until the next frame.
            binding.executePendingBindings()
        }
    }
}
