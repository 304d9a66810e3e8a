package com.ixlalor.mall.productdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * Outer scroll view of product detail. Until the inner list reports that it reached its end
 * (setParentScrolled(true)), it leaves touch gestures to the inner list.
 */
class DetailNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var parentScrolled = false

    fun setParentScrolled(scrolled: Boolean) {
        parentScrolled = scrolled
    }

    fun isParentScrolled(): Boolean = parentScrolled

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!parentScrolled) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Back at the top, the inner list takes the gestures again.
        if (t <= 0) parentScrolled = false
    }
}
