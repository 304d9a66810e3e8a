package com.heytap.store.web.utils

import android.util.Log

/** The offline package module's log; lines are written in debug mode only. */
object OfflinePkgLogUtils {
    private const val TAG = "OfflinePkg"
    private var debug = false

    @JvmStatic
    fun setDebugMode(debugMode: Boolean) {
        debug = debugMode
    }

    @JvmStatic
    fun log(msg: String?) = log(TAG, msg)

    @JvmStatic
    fun log(tag: String, msg: String?) {
        if (debug) Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String?) = log(tag, msg)

    /** Errors are always written. */
    @JvmStatic
    fun logError(msg: String?) {
        Log.e(TAG, msg ?: "")
    }

    @JvmStatic
    fun logWarning(tag: String, msg: String?) {
        Log.w(tag, msg ?: "")
    }
}
