package com.heytap.store.platform.tools

import android.util.Log

/** The app's log front: every level goes to android.util.Log under one default tag. */
object LogUtils {

    private const val DEFAULT_TAG = "StoreLog"

    @JvmStatic
    var debugger: Boolean = true

    @JvmStatic
    val instance: LogUtils
        get() = this

    private fun out(level: Int, tag: String?, msg: String?) {
        if (!debugger && level < Log.INFO) return
        Log.println(level, tag ?: DEFAULT_TAG, msg ?: "null")
    }

    @JvmStatic fun d(msg: String?) = out(Log.DEBUG, null, msg)
    @JvmStatic fun d(tag: String?, msg: String?) = out(Log.DEBUG, tag, msg)
    @JvmStatic fun debug(msg: String?) = out(Log.DEBUG, null, msg)
    @JvmStatic fun debug(tag: String?, msg: String?) = out(Log.DEBUG, tag, msg)
    @JvmStatic fun log(msg: String?) = out(Log.DEBUG, null, msg)
    @JvmStatic fun log(tag: String?, msg: String?) = out(Log.DEBUG, tag, msg)
    @JvmStatic fun logWithTag(tag: String?, msg: String?) = out(Log.DEBUG, tag, msg)
    @JvmStatic fun verbose(msg: String?) = out(Log.VERBOSE, null, msg)
    @JvmStatic fun verbose(tag: String?, msg: String?) = out(Log.VERBOSE, tag, msg)
    @JvmStatic fun i(msg: String?) = out(Log.INFO, null, msg)
    @JvmStatic fun i(tag: String?, msg: String?) = out(Log.INFO, tag, msg)
    @JvmStatic fun info(msg: String?) = out(Log.INFO, null, msg)
    @JvmStatic fun info(tag: String?, msg: String?) = out(Log.INFO, tag, msg)
    @JvmStatic fun w(msg: String?) = out(Log.WARN, null, msg)
    @JvmStatic fun w(tag: String?, msg: String?) = out(Log.WARN, tag, msg)
    @JvmStatic fun logWarning(msg: String?) = out(Log.WARN, null, msg)
    @JvmStatic fun logWarning(tag: String?, msg: String?) = out(Log.WARN, tag, msg)
    @JvmStatic fun e(msg: String?) = out(Log.ERROR, null, msg)
    @JvmStatic fun e(tag: String?, msg: String?) = out(Log.ERROR, tag, msg)
    @JvmStatic fun e(tag: String?, msg: String?, tr: Throwable?) = out(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(tr))
    @JvmStatic fun error(msg: String?) = out(Log.ERROR, null, msg)
    @JvmStatic fun error(tag: String?, msg: String?) = out(Log.ERROR, tag, msg)
    @JvmStatic fun logError(msg: String?) = out(Log.ERROR, null, msg)
    @JvmStatic fun logError(tag: String?, msg: String?) = out(Log.ERROR, tag, msg)
    @JvmStatic fun printError(msg: String?) = out(Log.ERROR, null, msg)
    @JvmStatic fun printErrStackTrace(msg: String?) = out(Log.ERROR, null, msg)
}
