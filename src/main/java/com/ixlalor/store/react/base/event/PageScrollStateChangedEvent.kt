/*
 * Carries a pager's scroll-state change from native code to JavaScript. It targets the view whose
 * tag the constructor got, and its payload is the single pageScrollState string.
 */
package com.ixlalor.store.react.base.event

import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/** The banner pager's scroll state ("idle", "dragging", "settling"): onPageScrollStateChanged. */
class PageScrollStateChangedEvent(viewTag: Int, private val pageScrollState: String) :
    Event<PageScrollStateChangedEvent>(viewTag) {
    override fun getEventName() = "topPageScrollStateChanged"

    override fun getEventData(): WritableMap = JavaOnlyMap().apply { putString("pageScrollState", pageScrollState) }
}
