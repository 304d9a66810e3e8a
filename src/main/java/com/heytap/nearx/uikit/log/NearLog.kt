package com.heytap.nearx.uikit.log

import android.util.Log

/** Log of the UI kit. */
object NearLog {
    private const val TAG = "NearX"

    @JvmStatic
    fun d(tag: String, throwable: Throwable) {
        Log.d(tag, throwable.message, throwable)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
