package com.ixlalor.mall.exception

import android.util.Log

/**
 * Default uncaught-exception handler of every process: logs the crash with its thread, then hands
 * it to the handler that was installed before (which ends the process as usual).
 */
class CustomUncaughtExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            Log.e(TAG, "uncaught exception in thread ${thread.name}", throwable)
        } catch (ignored: Throwable) {
        }
        defaultHandler.uncaughtException(thread, throwable)
    }

    companion object {
        private const val TAG = "CrashHandler"
    }
}
