/*
 * Sends work to the UI thread through one main-looper Handler, either now or after a delay, and to
 * a shared cached thread pool. The Handler and the pool are both made on first use.
 */
package com.heytap.store.platform.tools

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Main-thread and background posting. */
object ThreadUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val background: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    val instance: ThreadUtils
        get() = this

    /**
     * A thread without a Looper gets null from myLooper, so this is false there.
     */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Runs now when already on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        if (isMainThread()) block() else mainHandler.post(block)
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) = runOnUiThread { runnable.run() }

    @JvmStatic
    fun runOnUiThreadDelayed(block: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed(block, delayMillis)
    }

    @JvmStatic
    fun postOnMainThread(block: () -> Unit) {
        // Queues the block even when called on the main thread, so it runs after the current
        // message, unlike runOnUiThread.
        mainHandler.post(block)
    }

    @JvmStatic
    fun postOnMainThread(block: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed(block, delayMillis)
    }

    @JvmStatic
    fun postOnBackgroundThread(block: () -> Unit) {
        background.execute(block)
    }
}
