/*
 * Sets left and right gaps for each RecyclerView item from app dimension resources: the dp_16 gap
 * opens the first item and closes the last, dp_8 gaps sit before each later item, and a lone item
 * gets dp_16 on both sides.
 */
package com.ixlalor.mall.category.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.R
import com.heytap.store.base.core.widget.resources.ResourcesHelper

class ProductFavoriteDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        // A missing adapter counts as size 0, which falls into the single-item branch.
        val size = parent.adapter?.itemCount ?: 0
        if (size > 1) {
            // Example with 3 items: position 0 gets left dp_16 and right dp_0, position 1 gets
            // dp_8 and dp_0, and position 2 gets dp_8 and dp_16. A NO_POSITION (-1) child falls
            // into the middle case.
            if (position == 0) {
                outRect.left = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_16)
                outRect.right = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_0)
            } else if (position == size - 1){
                outRect.left = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_8)
                outRect.right = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_16)
            }else {
                outRect.left = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_8)
                outRect.right = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_0)
            }
        } else {
            outRect.left = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_16)
            outRect.right = ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_16)
        }
    }
}
