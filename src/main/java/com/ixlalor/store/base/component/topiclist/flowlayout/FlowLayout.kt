package com.ixlalor.store.base.component.topiclist.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * - description:流式标签布局，标签由FlowLayoutAdapter创建，放不下时换行；可限制显示行数（-1为不限），
 *   限制行数时最后一行右侧留出lastLineDistance；点击标签切换其选中状态（选中位置存在adapter的items里）
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface OnItemClickListener {
        fun onItemClick(flowLayout: FlowLayout, adapter: FlowLayoutAdapter, rowNumber: Int, position: Int, isChecked: Boolean)
    }

    interface OnItemSelectListener {
        fun onItemSelect(
            flowLayout: FlowLayout, adapter: FlowLayoutAdapter,
            rowNumber: Int, position: Int, selectList: MutableList<Int>?, isCheck: Boolean
        )
    }

    interface OnChildLayoutFinishListener {
        fun onLayoutFinish(flowLayout: FlowLayout, showChildCount: Int)
    }

    var adapter: FlowLayoutAdapter? = null
        set(value) {
            field?.setFlowLayout(null)
            field = value
            value?.setFlowLayout(this)
            notifyDataChanged()
        }

    /** Space kept free at the end of the last shown line while the line count is limited (px). */
    var lastLineDistance: Int = 0

    /** Set while the host animates this layout's height. */
    var doingFlowAnimation: Boolean = false

    /** Height measured by measureNewHeight for the current line limit (px). */
    var newHeightSize: Int = 0
        private set

    private var showLines = -1
    private var itemClickListener: OnItemClickListener? = null
    private var itemSelectListener: OnItemSelectListener? = null
    private var childLayoutFinishListener: OnChildLayoutFinishListener? = null

    /** Row of every child from the last measure; -1 for a child past the line limit. */
    private var rows = IntArray(0)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        itemSelectListener = listener
    }

    fun setOnChildLayoutFinishListener(listener: OnChildLayoutFinishListener?) {
        childLayoutFinishListener = listener
    }

    /** Limits the layout to [lines] lines (-1 shows all); [relayout] asks for a new layout at once. */
    fun setShowLines(lines: Int, relayout: Boolean) {
        showLines = lines
        if (relayout) requestLayout()
    }

    /** Changes the line limit and lays out again; OnChildLayoutFinishListener hears the result. */
    fun changeShowLines(lines: Int) = setShowLines(lines, true)

    /** Measures the height the tags need at the current width and line limit into newHeightSize. */
    fun measureNewHeight() {
        val width = if (measuredWidth > 0) measuredWidth else width
        newHeightSize = arrange(width, false)
    }

    /** Creates the tag views again from the adapter and binds them. */
    fun notifyDataChanged() {
        removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.getItemCount()) {
            val child = adapter.createView(context, this, position)
            child.setOnClickListener { onChildClick(position) }
            addView(child)
        }
        bindChildren()
        requestLayout()
    }

    private fun bindChildren() {
        val adapter = adapter ?: return
        for (i in 0 until childCount) adapter.bindView(i, getChildAt(i), context)
    }

    private fun onChildClick(position: Int) {
        val adapter = adapter ?: return
        val items = adapter.items
        val isChecked = !items.contains(position)
        if (isChecked) items.add(position) else items.remove(position)
        bindChildren()
        val row = rows.getOrElse(position) { 0 }
        itemClickListener?.onItemClick(this, adapter, row, position, isChecked)
        itemSelectListener?.onItemSelect(this, adapter, row, position, items.filterIsInstance<Int>().toMutableList(), isChecked)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        for (i in 0 until childCount) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        val contentHeight = arrange(width, false)
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(contentHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        arrange(r - l, true)
        childLayoutFinishListener?.onLayoutFinish(this, rows.count { it >= 0 })
    }

    /**
     * Places the children line by line within [width]; returns the height they take. With [place]
     * false only the rows and the height are worked out.
     */
    private fun arrange(width: Int, place: Boolean): Int {
        val available = width - paddingLeft - paddingRight
        rows = IntArray(childCount) { -1 }
        var x = 0
        var y = paddingTop
        var row = 0
        var lineHeight = 0
        var bottom = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            val lastLine = showLines > 0 && row == showLines - 1
            val lineWidth = if (lastLine) available - lastLineDistance else available
            if (x > 0 && x + w > lineWidth) {
                row++
                y += lineHeight
                x = 0
                lineHeight = 0
            }
            if (showLines > 0 && row >= showLines) {
                if (place) child.layout(0, 0, 0, 0)
                continue
            }
            rows[i] = row
            if (place) {
                val left = paddingLeft + x + lp.leftMargin
                val top = y + lp.topMargin
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            }
            x += w
            lineHeight = maxOf(lineHeight, h)
            bottom = y + lineHeight
        }
        return bottom + paddingBottom
    }
}
