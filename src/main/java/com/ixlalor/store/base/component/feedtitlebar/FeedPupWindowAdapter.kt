/*
 * Binds each FeedWindowEntityItem into a popup list row and marks the row's text as selected when
 * the item's isSelect flag is set.
 */
package com.ixlalor.store.base.component.feedtitlebar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemFeedPupWindowBinding

class FeedPupWindowAdapter :
    BaseQuickAdapter<FeedWindowEntityItem, BaseDataBindingHolder<ItemFeedPupWindowBinding>>(R.layout.item_feed_pup_window) {

    override fun convert(holder: BaseDataBindingHolder<ItemFeedPupWindowBinding>, item: FeedWindowEntityItem) {
        // dataBinding may be null, so every step below is null-safe.
        val binding = holder.dataBinding
        binding?.setFeedWindowEntityItem(item)
        binding?.textView?.isSelected = item.isSelect
        // Applies the bindings at once, so a reused row does not briefly show the previous item.
        binding?.executePendingBindings()
    }
}
