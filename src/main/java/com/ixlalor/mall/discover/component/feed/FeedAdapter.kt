/*
 * Renders a list of FeedItemEntity rows from one layout, each holding a FeedItemView that builds
 * its own inner module list. The data binding is attached when a holder is created and fetched
 * again in convert for each item.
 */
package com.ixlalor.mall.discover.component.feed

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.FeedItemViewLayoutBinding
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel

class FeedAdapter(private val viewModel: NewDiscoverViewModel) : BaseQuickAdapter<FeedItemEntity, BaseViewHolder>(R.layout.feed_item_view_layout,
    null) {

    override fun convert(holder: BaseViewHolder, item: FeedItemEntity) {
        val binding = DataBindingUtil.getBinding<FeedItemViewLayoutBinding>(holder.itemView)
        binding?.feedItemView?.bind(item,viewModel, holder.adapterPosition)
        binding?.executePendingBindings()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaching the binding here is what lets getBinding in convert find it; otherwise convert
        // gets null and the row stays unbound.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }


}
