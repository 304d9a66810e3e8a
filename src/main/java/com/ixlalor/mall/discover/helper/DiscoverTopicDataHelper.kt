/*
 * Holds stateless helpers for the discover page's topic modules: turning sort keys into selectable
 * sort items and localized titles, finding topic views hosted in a RecyclerView, and reacting to
 * sort changes and scrolling. Lookups all search the module list for the first entry whose
 * moduleId matches, then treat that list index as the adapter position. A view is found only if
 * its holder is currently laid out, so callers get null for items that are off screen or not yet
 * bound.
 */
package com.ixlalor.mall.discover.helper

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.data.FeedSortForServiceType
import com.ixlalor.mall.discover.data.TopicDataSourceType
import com.ixlalor.mall.discover.data.TopicSortType
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.feedtitlebar.FeedWindowEntityItem
import com.ixlalor.store.base.component.topiclist.RxBusSortModeEntity
import com.ixlalor.store.base.component.topiclist.TopicListView
import com.ixlalor.store.base.component.topiclist.TopicListWithTitleView

object DiscoverTopicDataHelper {

    /**
     * An out-of-range or negative position, or a null sortParam, falls back to the default sort
     * value.
     */
    fun getSortValue(selectedPosition: Int, sortList: List<FeedWindowEntityItem>): String {
        return sortList.getOrNull(selectedPosition)?.sortParam
            ?: FeedSortForServiceType.SORT_DEFAULT.value

    }

    /**
     * A null list gives an empty result. With a non-blank type, every item equal to it is checked
     * (none if nothing matches); otherwise only the first item is. For example, ["a","b"] with
     * type "b" gives false, true, and with a null type gives true, false.
     */
    fun buildSortItems(list: List<String>?, type: String?): List<FeedWindowEntityItem> {
        val sortList = mutableListOf<FeedWindowEntityItem>()
        list?.forEachIndexed { index, item ->
            val checkState = if (!type.isNullOrBlank()) {
                type == item
            } else {
                index == 0
            }
            sortList.add(FeedWindowEntityItem(item, getSortTitle(item), checkState))
        }
        return sortList
    }

    /**
     * 找到TopicListView
     */
    fun findTopicListView(
        list: List<DiscoverModuleEntity>?,
        recyclerView: RecyclerView?
    ): TopicListView? {
        // Module ids are compared with enum ordinals, so the ids sent for modules must follow the
        // ModuleType declaration order.
        var index: Int? = list?.indexOfFirst { it.moduleId == DiscoverModuleEntity.ModuleType.TOPIC_LIST_MODULE.ordinal }
        var topicListView: TopicListView? = null
        index?.let {
            if (it >= 0) {
                val view =
                    recyclerView?.findViewHolderForAdapterPosition(it)?.itemView
                if (view != null) {
                    // The cast is unchecked, so the holder at this position must be backed by a
                    // TopicListView or this throws ClassCastException.
                    topicListView = view as TopicListView
                }
            }
        }
        return topicListView
    }

    /**
     * 找个TopicListWithTitleView
     */
    fun findTopicListWithTitleView(
        list: List<DiscoverModuleEntity>?,
        recyclerView: RecyclerView?
    ): TopicListWithTitleView? {
        var index: Int? =
            list?.indexOfFirst { it.moduleId == DiscoverModuleEntity.ModuleType.TOPIC_LIST_WITH_TITLE_MODULE.ordinal }
        var topicListView: TopicListWithTitleView? = null
        index?.let {
            if (it >= 0) {
                val view =
                    recyclerView?.findViewHolderForAdapterPosition(it)?.itemView
                if (view != null) {
                    topicListView = view as TopicListWithTitleView

                }
            }
        }
        return topicListView
    }

    /**
     * Uses the localized string when AppServiceHelper provides one and the enum value otherwise.
     * Any key that is neither like nor time, including null, maps to the recommended title.
     */
    fun getSortTitle(sortType: String?): String {
        return if (sortType == FeedSortForServiceType.SORT_LIKE.value) {
            AppServiceHelper.getLocalString()?.discoverMostLiked ?: TopicSortType.SORT_MOS_LIKED.value
        } else if (sortType == FeedSortForServiceType.SORT_TIME.value) {
            AppServiceHelper.getLocalString()?.discoverNewest ?: TopicSortType.SORT_NEWEST.value
        } else {
            AppServiceHelper.getLocalString()?.discoverRecommended ?: TopicSortType.SORT_RECOMMENDED.value
        }
    }

    /**
     * 修改排序
     */
    fun updateSortTitle(
        list: List<DiscoverModuleEntity>?,
        recyclerView: RecyclerView?,
        titleView: TopicListWithTitleView?,
        event: RxBusSortModeEntity
    ) {
        // A default-source event updates the title view passed in, while a fake-source event
        // updates the copy found inside the list. Events from any other source are ignored.
        when (event.topicViewSource) {
            TopicDataSourceType.TYPE_DEFAULT.ordinal -> {
                titleView?.setTitleSortMode(getSortTitle(event.sortMode))
            }
            TopicDataSourceType.TYPE_FAKE.ordinal -> {
                val topicListWithTitleView = findTopicListWithTitleView(list, recyclerView)
                topicListWithTitleView?.setTitleSortMode(getSortTitle(event.sortMode))
            }
        }
    }

    fun refreshVisibleModule(
        list: List<DiscoverModuleEntity>?,
        recyclerView: RecyclerView?,
        visibility: Int,
        moduleId: Int
    ) {
        var index: Int? = list?.indexOfFirst { it.moduleId == moduleId }
        index?.let {
            // Only acts when the caller reports a visibility other than VISIBLE and the module is
            // present in the list.
            if (it >= 0 && visibility != View.VISIBLE) {
                val itemView =
                    recyclerView?.findViewHolderForAdapterPosition(it)?.itemView
                if (itemView != null) {
                    val rect = Rect()
                    itemView.getLocalVisibleRect(rect)
                    Log.d("--rect-", rect.bottom.toString() + "---" + rect.top + "--" + itemView.height)
                    // getLocalVisibleRect gives a positive top when the item's upper part is
                    // clipped, meaning it is partly scrolled out at the top.
                    if (rect.top > 0) {
                        // This is the visible share of the item, using integer division. For
                        // example, height 400 and top 320 give 80*100/400 = 20, which falls in
                        // range, while top 100 gives 75, which does not.
                        val percent: Int = (itemView.height - rect.top) * 100 / itemView.height
                        if (percent in 2..25) {
                            if (itemView is TopicListWithTitleView) {
                                itemView.clearTopicSelection()
                            } else if (itemView is TopicListView) {
                                itemView?.collapse()
                            }
                        }
                    }
                }
            }
        }
    }

}
