/*
 * Tells JavaScript which page a pager settled on. It targets the view tag given to the
 * constructor, and the payload holds only the page index, under position.
 */
package com.ixlalor.store.react.base.event

import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/** The banner pager settled on a page: onPageSelected({position}). */
class PageSelectedEvent(viewTag: Int, private val position: Int) : Event<PageSelectedEvent>(viewTag) {
    override fun getEventName() = "topPageSelected"

    override fun getEventData(): WritableMap = JavaOnlyMap().apply { putInt("position", position) }
}
