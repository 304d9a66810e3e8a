package com.ixlalor.store.base.component.featuredproduct

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing between the featured product cards. Items are kept 8 dp apart: in a grid half the gap goes on each side of a column and the
 * gap on top of every row but the first; in a list the gap goes before every item but the first.
 */
class FeaturedProductsDecoration : RecyclerView.ItemDecoration() {

    private val space = (8 * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
                val row = manager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
                if (spanCount > 1) {
                    outRect.left = column * space / spanCount
                    outRect.right = space - (column + manager.spanSizeLookup.getSpanSize(position)) * space / spanCount
                }
                outRect.top = if (row == 0) 0 else space
            }
            is StaggeredGridLayoutManager -> {
                val spanCount = manager.spanCount
                val column = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0
                if (spanCount > 1) {
                    outRect.left = column * space / spanCount
                    outRect.right = space - (column + 1) * space / spanCount
                }
                outRect.top = if (position < spanCount) 0 else space
            }
            is LinearLayoutManager -> {
                if (position == 0) return
                if (manager.orientation == RecyclerView.HORIZONTAL) outRect.left = space else outRect.top = space
            }
            else -> Unit
        }
    }
}
