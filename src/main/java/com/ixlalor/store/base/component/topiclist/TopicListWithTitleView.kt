/*
 * Composite view that inflates a title bar above a topic list into itself and forwards sorting,
 * selection and data calls to those two children. setData only passes on parts the entity actually
 * has, so a missing part leaves that child showing its earlier content.
 */
package com.ixlalor.store.base.component.topiclist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.TopicListWithTitleBinding
import com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

/**
 * 带标题的话题列表
 */
class TopicListWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: TopicListWithTitleBinding

    init {
        // With attachToRoot true, the inflated layout becomes this view's children, so every
        // setter can use binding right after construction.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.topic_list_with_title,
            this,
            true
        )
        // Defaults to full width and content height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTitleSortMode(sort: String){
        binding.titleBar.setTitleSortMode(sort)
    }

    fun setTopicSelect(checkedList: List<Int>?){
        // A null list passes null through rather than an empty list.
        binding.topicListView.setCheckedPosition(checkedList?.toMutableList())
    }

    fun clearTopicSelection() {
        binding.topicListView.setCheckedPosition(-1)
    }

    fun setCheckedPosition(vararg checkedPositions: Int) {
        binding.topicListView.setCheckedPosition(*checkedPositions)
    }

    fun setData(entity: TopicListWithTitleEntity){
        // Edge padding is applied again on every setData call.
        PadScreenAdaptationUtil.applyEdgePadding(binding.llTopicListWithTitle)
        entity.getFeedTitleBarViewEntity()?.let {
            binding.titleBar.setData(it)
        }
        entity.getTopicListEntity()?.let {
            binding.topicListView.setData(it)
        }
    }
}
