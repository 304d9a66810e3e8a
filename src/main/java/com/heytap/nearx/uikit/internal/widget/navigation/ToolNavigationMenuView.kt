/*
 * Lays out a horizontal tool navigation bar. On each measure pass it takes the available width,
 * removes an edge padding from each side, and splits the rest evenly among the visible items.
 * onMeasure then sets up each visible item's icon and title through layoutIcon and alignTitle, and
 * sizes the item through measureChild; isRtl is used to mirror paddings and margins. Dimensions
 * are read from resources once, at construction. The item height must be supplied through
 * setItemHeight before measuring: it starts at 0 and becomes the exact height of every item and of
 * the bar.
 */
package com.heytap.nearx.uikit.internal.widget.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.heytap.nearx.uikit.R

@SuppressLint("RestrictedApi")
class ToolNavigationMenuView : BottomNavigationMenuView {
    /**
     * Alignment codes read by layoutIcon and alignTitle; onMeasure currently passes only
     * alignCenter.
     */
    companion object {
        private const val alignCenter = 0
        private var alignStart = 1
        private var alignEnd = 2
    }

    /**
     * Per-pass widths indexed by position among visible children, not by child index; sized to the
     * menu's maximum item count.
     */
    private lateinit var mTempChildWidths: IntArray

    /**
     * Exact height for items and the bar; 0 until setItemHeight is called.
     */
    private var itemHeight: Int = 0

    /**
     * Added to the outer side of the first and last visible items, after being subtracted twice
     * from the available width.
     */
    private var edgePadding: Int = 0

    /**
     * Cap on the text width that alignTitle uses when computing title padding.
     */
    private var minItemWidth: Int = 0

    private var iconMarginHorizontal: Int = 0

    private var iconMarginTop: Int = 0

    // Runs for both constructors.
    init {
        val res = resources
        edgePadding = res.getDimensionPixelSize(R.dimen.NXcolor_tool_navigation_edge_item_padding)
        mTempChildWidths = IntArray(BottomNavigationMenu.Companion.getMaxItemCount())
        minItemWidth = res.getDimensionPixelSize(R.dimen.NXcolor_tool_navigation_item_min_width)
        iconMarginHorizontal = res.getDimensionPixelSize(R.dimen.NXcolor_tool_navigation_item_icon_margin_horizontal)
        iconMarginTop = res.getDimensionPixelSize(R.dimen.NXcolor_tool_navigation_icon_margin_top)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun isRtl(): Boolean {
        return layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Places the icon at the start, end or horizontal center, with a horizontal margin on the aligned side.
     */
    private fun layoutIcon(iconLp: RelativeLayout.LayoutParams, alignment: Int) {
        iconLp.addRule(when (alignment) {
            alignStart -> RelativeLayout.ALIGN_PARENT_START
            alignEnd -> RelativeLayout.ALIGN_PARENT_END
            else -> RelativeLayout.CENTER_HORIZONTAL
        }, RelativeLayout.TRUE)

        // Margins are physical left and right, so start and end are mirrored by hand: alignStart
        // in RTL sets rightMargin to iconMarginHorizontal and leftMargin to 0.
        if (!isRtl()) {
            iconLp.leftMargin = if (alignment == alignStart) iconMarginHorizontal else 0
            iconLp.rightMargin = if (alignment == alignEnd) iconMarginHorizontal else 0
        } else {
            iconLp.rightMargin = if (alignment == alignStart) iconMarginHorizontal else 0
            iconLp.leftMargin = if (alignment == alignEnd) iconMarginHorizontal else 0
        }
    }

    /**
     * Puts the padding on the physical edge side, swapped in RTL, then measures the child at
     * exactly its share plus both paddings. A count of 1 halves the share: with a 1080 px spec and
     * 24 px edgePadding, a single item gets 1032 / 2 + 48 = 564 px.
     */
    private fun measureChild(child: View, position: Int, paddingLeft: Int, paddingRight: Int, heightSpec: Int, count: Int) {
        child.setPadding(if (isRtl()) paddingRight else paddingLeft, 0,
                if (isRtl()) paddingLeft else paddingRight, 0)
        child.measure(MeasureSpec.makeMeasureSpec(mTempChildWidths[position] / (if (1 == count) 2 else 1) + paddingLeft + paddingRight, View.MeasureSpec.EXACTLY), heightSpec)
    }

    /**
     * Clamps the text width to minItemWidth, and for start or end alignment pads the aligned side
     * by half the leftover; minItemWidth 100 and text width 60 give 20 px. Center alignment clears
     * all padding.
     */
    private fun alignTitle(textWidth: Int, title: TextView, alignment: Int) {
        val strWidth = if (textWidth >= minItemWidth) minItemWidth else textWidth
        if (alignment == alignStart) {
            title.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            title.setPadding(if (isRtl()) 0 else (minItemWidth - strWidth) / 2,
                    0, if (isRtl()) (minItemWidth - strWidth) / 2 else 0, 0)
        } else if (alignment == alignEnd) {
            title.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            title.setPadding(if (isRtl()) (minItemWidth - strWidth) / 2 else 0,
                    0, if (isRtl()) 0 else (minItemWidth - strWidth) / 2, 0)
        } else if (alignment == alignCenter) {
            title.textAlignment = View.TEXT_ALIGNMENT_CENTER
            title.setPadding(0, 0, 0, 0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Edge paddings removed here are added back to the outer items by measureChild, so with
        // two or more items the child widths sum to the spec size again.
        val width = MeasureSpec.getSize(widthMeasureSpec) - edgePadding * 2
        val visibleCount = (0 until this.childCount).count { getChildAt(it).visibility != View.GONE }
        val heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
        // The guard avoids dividing by zero when nothing is visible; the loops below then measure
        // nothing.
        val itemWidth = width / if (visibleCount == 0) 1 else visibleCount
        // Leftover pixels go one each to the first items: 1000 px over 3 items gives 334, 333,
        // 333.
        var remainder = width - itemWidth * visibleCount
        for (i in 0 until visibleCount) {
            mTempChildWidths[i] = itemWidth
            if (remainder > 0) {
                mTempChildWidths[i]++
                remainder--
            }
        }

        var maxWidth = 0
        var position = 0

        // Iterates every child, gone ones included, so each child needs both ids and its icon
        // needs RelativeLayout params, or the lookup or cast fails.
        for (index in 0 until this.childCount) {
            val child = getChildAt(index)
            var alignment = 0
            val title = child.findViewById<TextView>(R.id.normalLable)
            val icon = child.findViewById<View>(R.id.icon)
            val iconLp = icon.layoutParams as RelativeLayout.LayoutParams
            iconLp.topMargin = iconMarginTop
            val textWidth = title.paint.measureText(title.text.toString()).toInt()
            if (child.visibility != View.GONE) {
                // Compact index among visible children, matching the slots filled in
                // mTempChildWidths.
                val i = position++
                when (visibleCount) {
                    // A single item is centered and measured at half the width plus both edge
                    // paddings.
                    1 -> {
                        alignment = alignCenter
                        layoutIcon(iconLp, alignment)
                        alignTitle(textWidth, title, alignment)
                        measureChild(child, i, edgePadding, edgePadding, heightSpec, 1)
                    }
                    // For 2 to 5 items, index 0 is checked before visibleCount - 1, so the first
                    // item gets the start edge padding and the last gets the end one, while middle
                    // items get none.
                    2, 3 -> when (i) {
                        0 -> {
                            alignment = alignCenter
                            layoutIcon(iconLp, alignment)
                            alignTitle(textWidth, title, alignment)
                            measureChild(child, i, edgePadding, 0, heightSpec, 0)
                        }
                        visibleCount - 1 -> {
                            alignment = alignCenter
                            layoutIcon(iconLp, alignment)
                            alignTitle(textWidth, title, alignment)
                            measureChild(child, i, 0, edgePadding, heightSpec, 0)
                        }
                        else -> {
                            alignment = alignCenter
                            layoutIcon(iconLp, alignment)
                            alignTitle(textWidth, title, alignment)
                            measureChild(child, i, 0, 0, heightSpec, 0)
                        }
                    }
                    4, 5 -> when (i) {
                        0 -> {
                            alignment = alignCenter
                            layoutIcon(iconLp, alignment)
                            alignTitle(textWidth, title, alignment)
                            measureChild(child, i, edgePadding, 0, heightSpec, 0)
                        }
                        visibleCount - 1 -> {
                            alignment = alignCenter
                            layoutIcon(iconLp, alignment)
                            alignTitle(textWidth, title, alignment)
                            measureChild(child, i, 0, edgePadding, heightSpec, 0)
                        }
                        else -> {
                            alignment = alignCenter
                            layoutIcon(iconLp, alignment)
                            alignTitle(textWidth, title, alignment)
                            measureChild(child, i, 0, 0, heightSpec, 0)
                        }
                    }
                }
                // Stores the measured width in the child's params, and sums it into maxWidth to
                // size the bar.
                val childLayoutParams = child.layoutParams
                childLayoutParams.width = child.measuredWidth
                maxWidth += child.measuredWidth
            }
        }
        // Width is resolved against an exact spec of itself, so the bar takes exactly the summed
        // child widths whatever the parent allows; height is exactly itemHeight.
        setMeasuredDimension(
                View.resolveSizeAndState(maxWidth, MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY), 0),
                View.resolveSizeAndState(itemHeight, heightSpec, 0))
    }

    /**
     * Only stores the value and requests no layout, so it takes effect on the next measure pass.
     */
    override fun setItemHeight(defaultHeight: Int) {
        this.itemHeight = defaultHeight
    }
}
