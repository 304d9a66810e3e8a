package com.heytap.store.platform.imagepicker.gallerypager

/** Told when the user drags on past the last page of the gallery. */
interface ViewPagerScrollToLastRightListener {
    fun scrollToLastRight()
}
