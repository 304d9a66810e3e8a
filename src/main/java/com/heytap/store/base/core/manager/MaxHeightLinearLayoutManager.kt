package com.heytap.store.base.core.manager

import android.content.Context
import android.graphics.Rect
import androidx.annotation.DimenRes

/** A vertical list that grows with its items up to the height of maxHeightRes, then scrolls. */
open class MaxHeightLinearLayoutManager(
    context: Context,
    orientation: Int,
    @DimenRes maxHeightRes: Int,
) : LinearWrapperLayoutManager(context, orientation, false) {

    private val maxHeight: Int = context.resources.getDimensionPixelSize(maxHeightRes)

    override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
    }

    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        super.setMeasuredDimension(widthSize, minOf(heightSize, maxHeight))
    }
}
