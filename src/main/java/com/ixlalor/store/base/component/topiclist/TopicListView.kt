/*
 * Expandable topic list: a FlowLayout of topic chips with two icons that switch it between two
 * rows and all rows. Clicking an icon records the current height, registers a layout-finish
 * listener and changes the number of shown lines. When the FlowLayout reports a finished layout,
 * the listener measures the new height, animates the layout height from the old value to it, then
 * swaps the icons and reports expanding or closing through the entity's TopicListItemAction.
 * oldHeight and the firstImage visibility are the state shared by the toggle, the animation and
 * collapse().
 */
package com.ixlalor.store.base.component.topiclist

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.TopicListBinding
import com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayout
import com.ixlalor.store.base.component.topiclist.flowlayout.FlowLayoutAdapter

class TopicListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TopicListBaseView(context, attrs) {
    private var binding: TopicListBinding? = null
    private var adapter: TopicListFlowLayoutAdapter? = null

    override fun initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.topic_list, this, true)
    }


    /**
     * firstImage is the collapse icon, shown only while expanded, so its visibility serves as the
     * expanded flag; with no binding this returns false.
     */
    private fun getExpansionStatus(): Boolean = binding?.let { it.firstImage.visibility == View.VISIBLE } ?: false
    private var oldHeight = 0
    override fun initData() {
        // Stays hidden until setData receives a non-empty topic list.
        visibility = View.GONE
        binding?.flowLayout?.lastLineDistance = SizeUtils.dp2px(40f)

        adapter = TopicListFlowLayoutAdapter()
        binding?.flowLayout?.adapter = adapter

        with(binding?.flowLayout) {
            this?.setOnItemClickListener(object : FlowLayout.OnItemClickListener {
                override fun onItemClick(
                    flowLayout: FlowLayout, adapter: FlowLayoutAdapter,
                    rowNumber: Int, position: Int, isChecked: Boolean
                ) {
                    entity.topicListItemAction?.onItemClick(
                        position, isChecked, this@TopicListView.adapter?.getDataList()
                    )
                }
            })
        }

        // A negative position clears the selection, so the list starts with nothing checked.
        adapter?.setCheckedPositions(-1)

        binding?.flowLayout?.setOnItemSelectListener(object : FlowLayout.OnItemSelectListener {
            override fun onItemSelect(
                flowLayout: FlowLayout, adapter: FlowLayoutAdapter,
                rowNumber: Int, position: Int, selectList: MutableList<Int>?, isCheck: Boolean
            ) {
                entity.topicListItemAction?.onItemSelect(
                    position,
                    selectList,
                    isCheck,
                    this@TopicListView.adapter?.getDataList()
                )
            }
        })

        // The starting state is collapsed: the collapse icon is hidden and the expand icon is
        // shown.
        binding?.firstImage?.visibility = View.GONE
        binding?.firstImage?.setOnClickListener {
            configureExpandToggle(it, binding?.secondImage, false)
        }

        binding?.secondImage?.visibility = View.VISIBLE
        binding?.secondImage?.setOnClickListener {
            configureExpandToggle(it, binding?.firstImage, true)
        }
    }

    fun collapse(){
        if (!getExpansionStatus()){
            return
        }
        // Collapses at once, with no animation and no closeCallBack, restoring oldHeight, which
        // was recorded when the expand icon was clicked.
        binding?.flowLayout?.setShowLines(2, false)
        // 更新图标状态
        binding?.firstImage?.visibility = View.GONE
        binding?.secondImage?.visibility = View.VISIBLE
        val layoutParams = binding?.flowLayout?.layoutParams
        // Throws if the FlowLayout has no layout params.
        layoutParams!!.height = oldHeight
        binding?.flowLayout?.layoutParams = layoutParams
    }

    private fun configureExpandToggle(
        clickedView: View,
        toggledView: View?,
        expand: Boolean
    ) {
        // Captured before the line count changes, so it is the starting height for the animation.
        oldHeight = binding?.flowLayout?.height ?: 0
        // Registered before the line count changes, so the listener is already in place when the
        // FlowLayout reports its next finished layout.
        binding?.flowLayout?.setOnChildLayoutFinishListener(object : FlowLayout.OnChildLayoutFinishListener {
            override fun onLayoutFinish(
                flowLayout: FlowLayout,
                showChildCount: Int
            ) {
                binding?.flowLayout?.measureNewHeight()
                val newHeightSize: Int = binding?.flowLayout?.newHeightSize ?: 0
                Log.i(
                    "TopicListView",
                    "newHeight is:" + newHeightSize + " oldHeight: " + oldHeight
                )
                binding?.flowLayout?.doingFlowAnimation = true
                // Animates from the height before the toggle to the measured one; the icons change
                // only once the animation reaches its end.
                animateHeight(newHeightSize, oldHeight) {
                    onAnimationFinished(expand, clickedView, toggledView)
                }
            }
        })

        // 展开显示全部行，收起显示两行
        if (expand) {
            binding?.flowLayout?.changeShowLines(-1)
        } else {
            binding?.flowLayout?.changeShowLines(2)
        }
    }

    private fun animateHeight(
        targetHeight: Int,
        startHeight: Int,
        onEnd: (() -> Unit)?
    ) {
        // Animates an offset rather than the height itself. Starting at 120 px with a target of
        // 300 gives a delta of 180, and a frame at value 90 sets the height to 210. When
        // collapsing, the delta is negative and the view shrinks the same way.
        val delta = (targetHeight - startHeight).toFloat()
        var ended = false
        val valueAnimator = ValueAnimator.ofFloat(0.0f, delta)
            .setDuration(200)
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            // Each frame writes the height back through layoutParams, so the FlowLayout is laid
            // out again at that height; this throws if the params are null.
            val layoutParams = binding?.flowLayout?.layoutParams!!
            layoutParams.height = (startHeight + value).toInt()
            binding?.flowLayout?.layoutParams = layoutParams

            // onEnd runs once, on the first frame that reaches delta, after that height is set.
            if (value == delta && !ended) {
                ended = true
                onEnd?.invoke()
            }
        }

        valueAnimator.start()
    }


    private fun onAnimationFinished(
        expand: Boolean,
        clickedView: View?,
        toggledView: View?
    ) {
        // Clears the flag set before the animation, then hides the clicked icon and shows the
        // other, so firstImage visibility again matches the expanded state.
        binding?.flowLayout?.doingFlowAnimation = false
        clickedView?.visibility = View.GONE
        toggledView?.visibility = View.VISIBLE
        if (expand) {
            entity.topicListItemAction?.expansionCallBack()
        } else {
            entity.topicListItemAction?.closeCallBack()
        }
    }


    /**
     * 批量设置选中
     */
    fun setCheckedPosition(checkedList: MutableList<Int>?) {
        // Follows the adapter's setCheckedList rules: negative and repeated positions are skipped,
        // and null clears the selection.
        adapter?.setCheckedList(checkedList)
    }

    /**
     * 批量设置选中
     */

    fun setCheckedPosition(vararg checkedPositions: Int) {
        // Any negative position clears the whole selection, as in the adapter.
        adapter?.setCheckedPositions(*checkedPositions)
    }

    override fun setData(entity: TopicListEntity) {
        super.entity = entity
        binding?.let {
            // Gives the bound layout the entity for its own bindings.
            it.topicListEntity = entity
        }
        adapter?.setDataList(entity.topicList)
        // An empty list hides the whole view, including the expand icons.
        visibility = if (entity.topicList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

}
