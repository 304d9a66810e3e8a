/*
 * Binds title-type feed items to a TitleView, showing the item's title and passing taps to the
 * item's own click callback.
 */
package com.ixlalor.mall.discover.component.feed.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedModuleEntity
import com.ixlalor.mall.discover.component.feed.TitleView

class TitleProvider :
    BaseItemProvider<FeedModuleEntity>() {

    override val itemViewType = FeedItemModuleType.TITLE_MODULE.ordinal
    override val layoutId = R.layout.feed_title_view_layout



    override fun convert(helper: BaseViewHolder, item: FeedModuleEntity) {
        (helper.itemView as? TitleView)?.let {
            // A new listener replaces the old one on each bind, so a reused view always calls back
            // for the item currently bound.
            it.setOnClickListener {
                onTitleClick(item, it)
            }
            it.setData(item.feedItemEntity?.title)
        }
    }

    private fun onTitleClick(item: FeedModuleEntity, it: View?) {
        // The callback is looked up when the tap happens; if it or feedItemEntity is null, the tap
        // does nothing.
        item.feedItemEntity?.onClickCallBack?.let {
            it()
        }
    }
}
