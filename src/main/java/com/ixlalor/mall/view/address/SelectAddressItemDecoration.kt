package com.ixlalor.mall.view.address

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between the saved-address cards of the horizontal list in SelectAddressDialog. */
class SelectAddressItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val gap = (GAP_DP * view.resources.displayMetrics.density).toInt()
        // Every card but the last keeps a gap on its end side.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.right = gap
        }
    }

    private companion object {
        const val GAP_DP = 12
    }
}
