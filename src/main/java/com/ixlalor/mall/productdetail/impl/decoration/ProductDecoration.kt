/*
 * Sets each item's offsets from the list's layout manager. Grid items share the gap between their
 * columns, horizontal rows get edge padding at both ends, and all other lists space items from the
 * top.
 */
package com.ixlalor.mall.productdetail.impl.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the product detail highlight and box lists: 16dp at the row ends, 8dp between items.
 */
class ProductDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        val density = view.resources.displayMetrics.density
        val edge = (16 * density).toInt()
        val gap = (8 * density).toInt()
        val position = parent.getChildLayoutPosition(view)
        val size = parent.adapter?.itemCount ?: 0
        val manager = parent.layoutManager
        if (manager is GridLayoutManager) {
            val spanCount = manager.spanCount
            val column = position % spanCount
            // Gaps are split so every column gets the same width.
            outRect.left = column * gap / spanCount
            // Example with 3 spans and a gap of 8px: the lefts are 0, 2 and 5 and the rights are
            // 6, 3 and 0, so each pair of neighbours gets 6+2 and 3+5, the full 8.
            outRect.right = gap - (column + 1) * gap / spanCount
            if (position >= spanCount) outRect.top = gap
        } else if (manager is LinearLayoutManager && manager.orientation == RecyclerView.HORIZONTAL) {
            outRect.left = if (position == 0) edge else gap
            outRect.right = if (position == size - 1) edge else 0
        } else {
            outRect.top = if (position == 0) 0 else gap
        }
    }
}
