/*
 * Lays out a RecyclerView grid as GridLayoutManager does, except that an IndexOutOfBoundsException
 * thrown while laying out children is caught and logged instead of reaching the caller.
 */
package com.heytap.store.base.core.manager

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** GridLayoutManager that skips (and logs) a layout pass broken by data changed during layout. */
open class GridWrapperLayoutManager : GridLayoutManager {
    constructor(context: Context?, spanCount: Int) : super(context, spanCount)
    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
        super(context, spanCount, orientation, reverseLayout)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Only IndexOutOfBoundsException is caught, and other exceptions still propagate. The layout
     * pass that threw is abandoned, so the children may show the old layout until the next pass.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("GridWrapperLayoutManager", "onLayoutChildren", e)
        }
    }
}
