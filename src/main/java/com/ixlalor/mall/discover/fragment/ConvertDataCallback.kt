/*
 * Turns topic-list item events into actions on NewTopicsFragment. Expand, collapse and click
 * events are only reported using the fragment's reportSource. A selection change rewrites the
 * fragment's topic filter and starts a list-only refresh.
 */
package com.ixlalor.mall.discover.fragment

import com.ixlalor.mall.discover.data.TopicRequestType
import com.ixlalor.mall.discover.helper.FireBaseReportHelper
import com.ixlalor.store.base.component.topiclist.TopicEntity
import com.ixlalor.store.base.component.topiclist.TopicListItemAction

class ConvertDataCallback(private val fragment: NewTopicsFragment) : TopicListItemAction {
    override fun closeCallBack() {
        // 埋点上报
        FireBaseReportHelper.logHashtagExpand("close", fragment.reportSource)
    }

    override fun expansionCallBack() {
        // 埋点上报
        FireBaseReportHelper.logHashtagExpand("expand", fragment.reportSource)
    }

    override fun onItemClick(position: Int, isCheck: Boolean, data: MutableList<TopicEntity>?) {
        // Null when data is null or position is out of range, and the click label then reads
        // "nullnull".
        val entity = data?.getOrNull(position)
        FireBaseReportHelper.logHashtagClick(
            "${entity?.desc}${entity?.icon}",
            position, fragment.reportSource
        )
    }

    override fun onItemSelect(
        position: Int,
        selectList: MutableList<Int>?,
        isCheck: Boolean,
        data: MutableList<TopicEntity>?
    ) {
        // Both lists are rebuilt together so their indices stay paired. A selected index whose
        // entity or hashtagCode is missing is skipped in both: selectList [0, 2] with no code at 2
        // gives one code and positions [0].
        fragment.hashtagCodes.clear()
        fragment.selectedPositions.clear()
        selectList?.forEach {
            data?.getOrNull(it)?.hashtagCode?.let { hashtagCode ->
                fragment.hashtagCodes.add(hashtagCode)
                fragment.selectedPositions.add(it)
            }
        }
        fragment.requestData(TopicRequestType.TYPE_REFRESH_LIST_ONLY.value)
    }
}
