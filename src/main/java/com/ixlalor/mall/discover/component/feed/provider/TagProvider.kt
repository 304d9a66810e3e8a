/*
 * Binds tag-type feed items to a TopicListSmallFontView, applying edge padding first and then the
 * item's topic list data.
 */
package com.ixlalor.mall.discover.component.feed.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedModuleEntity
import com.ixlalor.store.base.component.topiclist.TopicListSmallFontView
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class TagProvider :
    BaseItemProvider<FeedModuleEntity>() {

    override val itemViewType = FeedItemModuleType.TAG_MODULE.ordinal
    override val layoutId = R.layout.feed_tag_view_layout



    override fun convert(helper: BaseViewHolder, item: FeedModuleEntity) {
        (helper.itemView as? TopicListSmallFontView)?.let { view ->
            PadScreenAdaptationUtil.applyEdgePadding(view, true)
            // When there is no topicListEntity, setData is skipped and a reused view keeps showing
            // the previous item's topics. Padding is still applied on every bind.
            item.feedItemEntity?.topicListEntity?.let {
                view.setData(it)
            }
        }
    }
}
