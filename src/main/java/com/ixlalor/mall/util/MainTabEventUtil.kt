/*
 * Broadcasts bottom-tab taps on RxBus, flagging whether the tapped tab differs from the one tapped
 * before.
 */
package com.ixlalor.mall.util

import com.heytap.store.base.core.rxbus.RxBus

object MainTabEventUtil {
    /**
     * Shared by both tap kinds and starts at 0, so a first tap on tab 0 is flagged as unchanged.
     */
    private var lastPosition: Int = 0

    /**
     * 底部TAB双击
     */
    fun postMainTabDoubleTap(position: Int) {
        RxBus.get()
            .sendEvent("rx_event_main_tab_double_tap", TapEntity(position, lastPosition != position))
        lastPosition = position
    }

    /**
     * 底部TAB单击
     */
    fun postMainTabSingleTap(position: Int) {
        RxBus.get()
            .sendEvent("rx_event_main_tab_single_tap", TapEntity(position, lastPosition != position))
        lastPosition = position
    }
}
