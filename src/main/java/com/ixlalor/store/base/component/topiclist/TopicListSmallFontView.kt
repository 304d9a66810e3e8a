/*
 * Compact topic list that shows the topics in a FlowLayout through a TopicListFlowLayoutAdapter
 * running in small font mode. initView inflates and attaches the layout, initData builds the
 * adapter and forwards item clicks, and setData stores the entity in the inherited field and
 * passes its topic list to the adapter. It has no selection listener and no expand control, and
 * its visibility does not depend on whether the list is empty.
 */
package com.ixlalor.store.base.component.topiclist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.TopicListSmallFontBinding
import com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayout
import com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayoutAdapter

class TopicListSmallFontView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TopicListBaseView(context, attrs) {

    private var binding: TopicListSmallFontBinding? = null
    private var adapter: TopicListFlowLayoutAdapter? = null

    override fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.topic_list_small_font, this, true
        )
    }

    override fun initData() {
        adapter = TopicListFlowLayoutAdapter()
        binding?.flowLayout?.adapter = adapter

        adapter?.apply {
            // Set before setData supplies any data, so every chip created afterwards uses the
            // small style and gets no selection background.
            smallFontMode = true
        }

        with(binding?.flowLayout) {
            this?.setOnItemClickListener(object : FlowLayout.OnItemClickListener {

                override fun onItemClick(
                    flowLayout: FlowLayout,
                    adapter: FlowLayoutAdapter,
                    rowNumber: Int,
                    position: Int,
                    isChecked: Boolean
                ) {
                    // Passes the adapter's list, which holds the copy made by setDataList, rather
                    // than the entity's own topic list.
                    entity.topicListItemAction?.onItemClick(
                        position, isChecked, this@TopicListSmallFontView.adapter?.getDataList()
                    )
                }
            })
        }

    }

    override fun setData(entity: TopicListEntity) {
        super.entity = entity
        adapter?.setDataList(entity.topicList)
    }
}
