/*
 * Spaces GridLayoutManager cells with topSpace above every row but the first and rightSpace after
 * every column but the last. spanCount is read on each call, so span changes apply.
 */
package com.ixlalor.store.base.component.basicservice

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.SizeUtils

class BasicServiceItemDecoration(
    private val manager: GridLayoutManager,
    private val topSpace: Int = SizeUtils.instance.dp(8F),
    private val rightSpace: Int = SizeUtils.instance.dp(8F)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition in 0 until manager.spanCount) {
            // First row item
            outRect.top = 0
        } else {
            outRect.top = topSpace
        }
        // With spanCount 2, position 3 gives (3+1)%2 == 0, so its right is 0. Position 0 is kept
        // out, so in a single-column grid it still gets rightSpace.
        if (childAdapterPosition != 0 && (childAdapterPosition + 1) % manager.spanCount == 0) {
            // Last column item
            outRect.right = 0
        } else {
            outRect.right = rightSpace
        }
    }
}
