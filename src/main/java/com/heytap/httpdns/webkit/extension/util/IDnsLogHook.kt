package com.heytap.httpdns.webkit.extension.util

/** Receives the HTTP DNS kit's log messages, one method per level. */
interface IDnsLogHook {
    class LogHookInfo(val tag: String, val message: String, val throwable: Throwable?)

    fun v(message: LogHookInfo)
    fun d(message: LogHookInfo)
    fun i(message: LogHookInfo)
    fun w(message: LogHookInfo)
    fun e(message: LogHookInfo)
}
