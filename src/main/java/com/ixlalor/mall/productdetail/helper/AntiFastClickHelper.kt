package com.ixlalor.mall.productdetail.helper

import android.annotation.SuppressLint
import android.view.View
import java.lang.ref.WeakReference

/**
 * Simple helper that prevents rapid repeated clicks on the same view.
 *
 * A click is treated as "fast" if it occurs within 500ms of the previous
 * click on the same view. If the user taps a different view, the internal
 * timestamp resets.
 */
@SuppressLint("StaticFieldLeak")
object AntiFastClickHelper {

    // Tracks the view that was last clicked.
    private var lastView: WeakReference<View>? = null

    // Stores the timestamp of the previous click.
    private var lastClickTime: Long = 0L

    /**
     * Determines whether the current click is considered "fast" based on
     * the delay between the current and the previous click.
     *
     * @param view The view that was clicked.
     * @return `true` if the click is too fast, `false` otherwise.
     */
    fun isFastClick(view: View): Boolean {
        // Reset timer if clicking a different view.
        if (view != lastView?.get()) {
            // Zeroing the time means the first click on a new view is never fast.
            lastClickTime = 0
            // The singleton holds this view only weakly, so its screen can still be collected.
            lastView = WeakReference(view)
        }

        val currentTime = System.currentTimeMillis()
        val delta = currentTime - lastClickTime

        // A gap of 500 ms or less counts as fast. The time is stored even for fast clicks, so taps
        // every 400 ms keep being rejected.
        val isFast = delta <= 500
        lastClickTime = currentTime

        return isFast
    }
}
