/*
 * Callback contract a topic list view uses to report item clicks, selection changes with current
 * positions and data, and finished expanding or collapsing.
 */
package com.ixlalor.store.base.component.topiclist

// 话题组件回调
interface TopicListItemAction {
    fun onItemClick(position: Int, isCheck: Boolean, data: MutableList<TopicEntity>?)
    fun onItemSelect(
        position: Int,
        selectList: MutableList<Int>?,
        isCheck: Boolean,
        data: MutableList<TopicEntity>?
    )

    fun expansionCallBack()
    fun closeCallBack()
}
