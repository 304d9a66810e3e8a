package com.heytap.common

import android.util.Log

/**
 * Log of the network SDK parts (HTTP DNS, cloud config): messages at or above [minLevel] (an android.util.Log
 * priority) go to logcat under "HeyTap.<tag>".
 */
class Logger(var minLevel: Int = Log.INFO) {

    fun log(tag: String, message: String) = debug(tag, message)

    fun debug(tag: String, message: String, throwable: Throwable? = null) = print(Log.DEBUG, tag, message, throwable)

    fun info(tag: String, message: String, throwable: Throwable? = null) = print(Log.INFO, tag, message, throwable)

    fun warn(tag: String, message: String, throwable: Throwable? = null) = print(Log.WARN, tag, message, throwable)

    fun error(tag: String, message: String, throwable: Throwable? = null) = print(Log.ERROR, tag, message, throwable)

    /** Receives every message at or above [minLevel] besides logcat. */
    fun interface ILogHook {
        fun log(level: Int, tag: String, message: String, throwable: Throwable?)
    }

    private var logHook: ILogHook? = null

    fun setLogHook(hook: ILogHook?) {
        logHook = hook
    }

    private fun print(level: Int, tag: String, message: String, throwable: Throwable?) {
        if (level < minLevel) return
        logHook?.log(level, tag, message, throwable)
        val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
        Log.println(level, "HeyTap.$tag", text)
    }
}
