/*
 * Writes straight to android.util.Log under the caller's tag; the debug flag starts false and is
 * read on every call.
 */
package com.braratra.offlinepkg.service.log

import android.util.Log

/** Logs to logcat; debug and info lines only in debug mode. */
class DefaultLogger : ILogger {
    private var debug = false

    fun setDebugEnabled(enabled: Boolean) {
        debug = enabled
    }

    override fun d(tag: String, msg: String) {
        if (debug) Log.d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        if (debug) Log.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun e(tag: String, msg: String, e: Throwable?) {
        Log.e(tag, msg, e)
    }
}
