/*
 * Holds the most recent store top-tab name and id, taken from RxBus tab-switch events and updated
 * on the main thread. getTabName returns an empty string until observeTabSwitch has been called
 * and an event has arrived.
 */
package com.ixlalor.mall.store.helper

import com.heytap.store.base.core.rxbus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers

object StoreTabObserver {

    data class StoreCategoryTab(val tabName: String, val tabId: String)


    private var currentTabName = ""
    private var currentTabId = ""

    fun getTabName(): String {
        return currentTabName
    }

    fun observeTabSwitch() {
        RxBus.get()
            .receiveEvent("rx_event_store_top_tab_switch", StoreCategoryTab::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentTabName = it.tabName
                currentTabId = it.tabId
            }
    }

}
