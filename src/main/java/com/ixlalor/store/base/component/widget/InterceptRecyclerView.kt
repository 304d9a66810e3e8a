/*
 * A RecyclerView that shares touch handling with its parent: on press it claims the gesture, on
 * each move it keeps the gesture only if it can scroll in the finger's main direction, and on
 * release or cancel it hands control back. When its eventSource attribute is "category", press and
 * release also post events on RxBus that turn a view pager's user input off and then back on.
 */
package com.ixlalor.store.base.component.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.store.base.component.R
import kotlin.math.abs
import kotlin.math.absoluteValue

open class InterceptRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Read once during construction and recycled in init, so it must not be used afterwards.
     */
    private val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InterceptRecyclerView)

    private var eventSource: String?

    init {
        eventSource = typedArray.getString(R.styleable.InterceptRecyclerView_eventSource)
        typedArray.recycle()
    }

    private var lastX = 0
    private var lastY = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val x: Int
        val y: Int
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x.toInt()
                lastY = ev.y.toInt()
                parent?.requestDisallowInterceptTouchEvent(true)
                LogUtils.d("eventSource=$eventSource")
                if ("category" == eventSource) {
                    RxBus.get().sendEvent("category_viewpager_user_input_enable", false)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                x = ev.x.toInt()
                y = ev.y.toInt()
                // Keep the touch only while this view can still scroll in the dominant direction
                if (abs(x - lastX) > abs(y - lastY) || (y - lastY).absoluteValue == 0) {
                    // lastX and lastY are set only on press, so deltas run from the press point.
                    // For example, a press at (100,100) and a move to (60,110) give 40 > 10, so
                    // canScrollHorizontally(40) decides.
                    parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(lastX - x))
                } else {
                    parent?.requestDisallowInterceptTouchEvent(canScrollVertically(lastY - y))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if ("category" == eventSource) {
                    RxBus.get().sendEvent("category_viewpager_user_input_enable", true)
                }
            }

        }

        return super.dispatchTouchEvent(ev)
    }
}
