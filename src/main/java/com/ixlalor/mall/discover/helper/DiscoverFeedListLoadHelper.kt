/*
 * Finds the first feeds module in the discover list and forwards resume or pause to its FeedView:
 * autoRefresh on resume, finishRefreshing on pause.
 */
package com.ixlalor.mall.discover.helper

import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.component.feed.FeedView

object DiscoverFeedListLoadHelper {

    fun resumeFeedModule(datas: MutableList<DiscoverModuleEntity>?, rvDiscoverList: RecyclerView?) {
        // The module type is matched by comparing moduleId with the enum's ordinal. A null list or
        // no match skips the call.
        val feedListModuleIndex =
            datas?.indexOfFirst { it.moduleId == DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal }
        if (feedListModuleIndex != null && feedListModuleIndex >= 0) {
            // Only a currently laid-out view holder is returned, so nothing happens when the feed
            // module is off screen.
            val feedMdularItemView = rvDiscoverList?.findViewHolderForAdapterPosition(feedListModuleIndex)?.itemView
            if (feedMdularItemView != null) {
                (feedMdularItemView as FeedView).autoRefresh()
            }
        }
    }

    fun pauseFeedModule(datas: MutableList<DiscoverModuleEntity>?, rvDiscoverList: RecyclerView?) {
        val feedListModuleIndex =
            datas?.indexOfFirst { it.moduleId == DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal }
        if (feedListModuleIndex != null && feedListModuleIndex >= 0) {
            val feedMdularItemView = rvDiscoverList?.findViewHolderForAdapterPosition(feedListModuleIndex)?.itemView
            if (feedMdularItemView != null) {
                (feedMdularItemView as FeedView).finishRefreshing()
            }
        }
    }
}
