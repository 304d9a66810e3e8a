package com.ixlalor.mall.productdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Product detail list. A child (the gallery banner) can ask it to take the gesture over
 * (setInterceptTouchEvent(true)) once a drag turns vertical.
 */
class DetailRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var interceptTouch = false

    fun setInterceptTouchEvent(intercept: Boolean) {
        interceptTouch = intercept
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (interceptTouch && e.actionMasked == MotionEvent.ACTION_MOVE) return true
        return super.onInterceptTouchEvent(e)
    }
}
