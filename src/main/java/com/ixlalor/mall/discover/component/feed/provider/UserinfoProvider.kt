/*
 * Binds the user-info row of the multi-type feed list. The adapter picks this provider by the
 * ordinal of USERINFO_MODULE, inflates the layout given here and calls convert. convert wires a
 * click handler and passes the row's feed item to UserinfoView. A row whose inflated view is not a
 * UserinfoView is left unbound.
 */
package com.ixlalor.mall.discover.component.feed.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedModuleEntity
import com.ixlalor.mall.discover.component.feed.bottomBar.UserinfoView

class UserinfoProvider : BaseItemProvider<FeedModuleEntity>() {

    private val viewType = FeedItemModuleType.USERINFO_MODULE.ordinal

    private val layoutRes = R.layout.feed_userinfo_content_view_layout

    /**
     * If the entity, its feed item or the callback is null at any step, the click does nothing.
     */
    private fun handleClick(entity: FeedModuleEntity?, view: View) {
        entity?.feedItemEntity?.onClickCallBack?.invoke()
    }

    override fun convert(helper: BaseViewHolder, item: FeedModuleEntity) {
        val view = helper.itemView
        if (view is UserinfoView) {

            view.setOnClickListener {
                handleClick(item, it)
            }

            view.setData(item.feedItemEntity)

        }
    }

    override val itemViewType: Int get() {
        return viewType
    }

    override val layoutId: Int get() {
        return layoutRes
    }
}
