package com.ixlalor.mall.discover.helper

object DiscoverThumbUpUtil {
    private var pendingCount = 0
    private var thumbUpId = 0

    internal fun setThumbUpId(id: Int) {
        // Switching to a new id always resets the pending count to zero.
        pendingCount = 0
        thumbUpId = id
    }

    /** Counts a thumb-up given on the current tab (a feed post's). */
    fun notifyThumbUp() {
        pendingCount++
    }
}
