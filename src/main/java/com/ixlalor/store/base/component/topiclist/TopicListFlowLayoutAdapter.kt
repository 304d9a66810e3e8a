/*
 * Supplies topic chip views to a FlowLayout from a list of TopicEntity, showing each entry's desc
 * and up to four labels. createView inflates and fills one chip, then hands it to bindView, which
 * paints the selected or unselected background based on the inherited items positions.
 * setCheckedList, setCheckedPositions and setDataList each rewrite that state and end with
 * notifyChange. smallFontMode is read by both createView and bindView: it switches to tighter
 * padding and 12sp text and turns off selection backgrounds, so it has to be set before views are
 * created.
 */
package com.ixlalor.store.base.component.topiclist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayout
import com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayoutAdapter

class TopicListFlowLayoutAdapter(private var dataList: MutableList<TopicEntity>? = mutableListOf()) : FlowLayoutAdapter() {


    /**
     * 缩小字体
     */
    var smallFontMode = false

    /**
     * 缩小字体   边距调整
     */
    private fun applySmallFontStyle(
        itemView: View,
        revertLayoutParams: ViewGroup.MarginLayoutParams,
        text: TextView
    ) {
        if (smallFontMode) {
            itemView.layoutParams = revertLayoutParams
            // 改变内边距
            with(SizeUtils) {
                itemView.setPadding(dp2px(8f), dp2px(6f), dp2px(8f), dp2px(6f))
            }
            text.textSize = 12f  // 缩小字体为12sp

        }
    }

    override fun createView(context: Context, parent: FlowLayout, position: Int): View {
        // Inflated with no parent, so the view carries no layout params of its own unless
        // applySmallFontStyle assigns them.
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_topic_list, null)
        val topicText = inflate.findViewById<TextView>(R.id.tv_topic)

        val labelOne = inflate.findViewById<TextView>(R.id.tv_label_one)
        val labelTwo = inflate.findViewById<TextView>(R.id.tv_label_two)
        val labelThree = inflate.findViewById<TextView>(R.id.tv_label_three)
        val labelFour = inflate.findViewById<TextView>(R.id.tv_label_four)

        val defaultRevertLayoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        applySmallFontStyle(inflate, defaultRevertLayoutParams, topicText)

        // A missing entry or a null labelList leaves all four label views untouched; labels past
        // the fourth are dropped, and each shown label takes its color from getLabelColor.
        dataList?.getOrNull(position)?.labelList?.let {
            it.forEachIndexed { index, s ->
                when (index) {
                    0 -> {
                        labelOne.text = s
                        labelOne.visibility = View.VISIBLE
                        labelOne.setTextColor(getLabelColor(s))
                    }

                    1 -> {
                        labelTwo.text = s
                        labelTwo.visibility = View.VISIBLE
                        labelTwo.setTextColor(getLabelColor(s))
                    }

                    2 -> {
                        labelThree.text = s
                        labelThree.visibility = View.VISIBLE
                        labelThree.setTextColor(getLabelColor(s))
                    }

                    3 -> {
                        labelFour.text = s
                        labelFour.visibility = View.VISIBLE
                        labelFour.setTextColor(getLabelColor(s))
                    }
                }
            }
        }
        topicText.text = dataList?.getOrNull(position)?.desc
        // Applies the selection background right away, so a new view matches the current checked
        // positions.
        bindView(position, inflate, context)
        return inflate
    }


    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun bindView(position: Int, view: View?, context: Context) {
        // In this mode no background is set, so the one from the inflated layout stays.
        if (smallFontMode){ //  缩小字体样式不设置选中边框样式
            return
        }
        if (items.contains(position)) {
            view?.setBackgroundResource(R.drawable.bg_topic_stroke)
        } else {
            view?.setBackgroundResource(R.drawable.btn_f8f8f8_radius_2_bg)
        }
    }

    fun getDataList(): MutableList<TopicEntity> {
        // Returns a new empty list when the data is null, so edits to that result are not kept by
        // the adapter.
        return dataList ?: mutableListOf()
    }

    fun getLabelColor(value: String): Int {
        // 暂未区分取值，统一返回同一颜色
        return ResourcesUtils.getColor(R.color.color_ffd90000)
    }

    fun setDataList(dataList: MutableList<TopicEntity>?) {
        if (dataList != null) {
            // The snapshot is taken before clearing because the caller may pass the adapter's own
            // list; clearing first would then empty the source and leave no data. A null argument
            // is ignored and does not notify.
            val entries = dataList.toList()
            if (this.dataList.isNullOrEmpty()) {
                this.dataList = mutableListOf()
            } else {
                this.dataList?.clear()
            }
            this.dataList?.addAll(entries)
            notifyChange()
        }
    }


    /**
     * 批量设置选中
     */
    fun setCheckedList(checkedList: MutableList<Int>?) {
        // Rebuilds the selection from scratch: negative and repeated positions are skipped, and
        // null just clears it. For example, [2, -1, 2, 5] gives {2, 5}.
        items.clear()
        checkedList?.forEach {
            if (it >= 0 && !items.contains(it)) {
                items.add(it)
            }
        }
        notifyChange()
    }

    /**
     * 批量设置选中
     */
    fun setCheckedPositions(vararg checkedPositions: Int) {
        // Unlike setCheckedList, any negative position empties the whole selection and stops
        // reading. For example, (1, 3, -1, 4) leaves nothing selected, so setCheckedPositions(-1)
        // clears everything.
        items.clear()
        for (position in checkedPositions) {
            if (!items.contains(position)) {
                items.add(position)
            }
            if (position < 0) {
                items.clear()
                break
            }
        }
        notifyChange()
    }
}
