/*
 * Binds photo-type feed items to a PhotoContentView, copying the item's click callback and photo
 * data onto the view each time a row is bound.
 */
package com.ixlalor.mall.discover.component.feed.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedModuleEntity
import com.ixlalor.mall.discover.component.feed.photo.PhotoContentView

class PhotoContentProvider :
    BaseItemProvider<FeedModuleEntity>() {

    override val itemViewType = FeedItemModuleType.PHOTO_MODULE.ordinal
    override val layoutId = R.layout.feed_photo_content_view_layout



    override fun convert(helper: BaseViewHolder, item: FeedModuleEntity) {
        (helper.itemView as? PhotoContentView)?.let {
            // Assigned before setData. A null feedItemEntity clears the callback and passes null
            // data, which leaves the view's columns unchanged and hands null to its adapter.
            it.onClickCallBack = item.feedItemEntity?.onClickCallBack
            it.setData(item.feedItemEntity?.photoContentEntity)
        }
    }
}
