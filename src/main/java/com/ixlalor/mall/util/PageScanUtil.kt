package com.ixlalor.mall.util

import android.os.Handler
import android.os.Looper
import com.heytap.store.base.core.rxbus.RxBus

/**
 * Page-view task: when a main tab has stayed on screen for [SCAN_DURATION_MS], "rx_event_page_scan"
 * is sent with the tab index (MainActivity submits the "scan discover" task for the Discover tab).
 * Switching tab starts the count again.
 */
object PageScanUtil {
    const val SCAN_DURATION_MS = 10_000L

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var pending: Runnable? = null

    @JvmStatic
    fun startScan(tabIndex: Int) {
        stopScan()
        val task = Runnable {
            pending = null
            RxBus.get().sendEvent("rx_event_page_scan", tabIndex.toString())
        }
        pending = task
        handler.postDelayed(task, SCAN_DURATION_MS)
    }

    @JvmStatic
    fun stopScan() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
