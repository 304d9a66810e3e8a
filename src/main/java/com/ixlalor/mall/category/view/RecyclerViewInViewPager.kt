/*
 * A RecyclerView that stops its parent from intercepting touches, except during mostly-horizontal
 * drags. That lets a paging parent still swipe sideways while vertical scrolls stay in the list.
 * Each move is measured from the position stored at ACTION_DOWN.
 */
package com.ixlalor.mall.category.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads

class RecyclerViewInViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : RecyclerView(
    context,
    attrs,
    def
) {

    /**
     * The position of the last ACTION_DOWN, in this view's coordinates, used as the origin for
     * every later move.
     */
    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // Let the parent pager take over mostly-horizontal drags
            if (Math.abs(event.x - downX) > 10f && Math.abs(event.x - downX) > Math.abs(event.y - downY)) {
                // For example, dx 15 px and dy 5 px releases the parent, while dx 8 px, or dx 15
                // px with dy 20 px, keeps the list in control.
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            // Restores the block at the end of a gesture; the next ACTION_DOWN sets it again as
            // well.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }
}
