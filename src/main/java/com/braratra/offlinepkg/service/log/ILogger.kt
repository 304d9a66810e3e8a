/*
 * Logging sink with debug, info, warn and error levels; error takes an optional throwable.
 */
package com.braratra.offlinepkg.service.log

interface ILogger {
    fun d(tag: String, msg: String)

    fun i(tag: String, msg: String)

    fun w(tag: String, msg: String)

    fun e(tag: String, msg: String, e: Throwable? = null)
}
