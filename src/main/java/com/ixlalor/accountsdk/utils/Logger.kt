package com.ixlalor.accountsdk.utils

import android.util.Log
import com.ixlalor.accountsdk.config.OPAccountConfigProxy

/**
 * Log lines of the account SDK, written only when the config asks for logs.
 */
object Logger {
    private const val TAG = "OPAccountSDK"

    private fun enabled(): Boolean = try {
        OPAccountConfigProxy.openLog()
    } catch (e: Throwable) {
        false
    }

    @JvmStatic
    fun d(msg: Any?) {
        if (enabled()) Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        if (enabled()) Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }
}
