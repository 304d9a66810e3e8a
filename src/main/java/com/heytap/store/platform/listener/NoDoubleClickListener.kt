/*
 * Click listener that forwards a click to onSingleClick only when more than 600 ms of uptime have
 * passed since the last forwarded click.
 */
package com.heytap.store.platform.listener

import android.os.SystemClock
import android.view.View

/**
 * 避免快速重复点击
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    companion object {
        const val MIN_CLICK_DELAY_TIME = 600L
    }

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.uptimeMillis()
        // For example, a click at 1000 ms passes, one at 1500 is dropped and one at 1601 passes.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View)
}
