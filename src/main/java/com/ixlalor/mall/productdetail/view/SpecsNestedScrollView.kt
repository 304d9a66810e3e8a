package com.ixlalor.mall.productdetail.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Scroll view of the specs list. Collapsed rows slide up without a new layout, so the height they
 * free (setReduceHeight) is taken off the end of the scroll range.
 */
class SpecsNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var reduceHeight = 0f

    fun setReduceHeight(height: Float) {
        reduceHeight = height
        scrollTo(scrollX, scrollY)
    }

    private fun maxScrollY(): Int {
        val child = getChildAt(0) ?: return 0
        val range = child.height - (height - paddingTop - paddingBottom) - reduceHeight.toInt()
        return range.coerceAtLeast(0)
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y.coerceAtMost(maxScrollY()))
    }
}
