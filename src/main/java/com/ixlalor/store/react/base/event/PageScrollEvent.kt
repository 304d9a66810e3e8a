package com.ixlalor.store.react.base.event

import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/** The banner pager scrolled: onPageScroll({position, offset}). */
class PageScrollEvent(viewTag: Int, private val position: Int, private val offset: Float) :
    Event<PageScrollEvent>(viewTag) {
    override fun getEventName() = "topPageScroll"

    override fun getEventData(): WritableMap = JavaOnlyMap().apply {
        putInt("position", position)
        // NaN/infinite offsets (seen on some pagers) are sent as 0.
        putDouble("offset", if (offset.isNaN() || offset.isInfinite()) 0.0 else offset.toDouble())
    }
}
