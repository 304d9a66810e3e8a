package com.oplus.nearx.track.internal.utils

import android.util.Log

/** The track SDK's log; lines below [level] (android.util.Log levels) are dropped. */
class Logger(@Volatile var level: Int = Log.DEBUG) {

    fun verbose(tag: String?, msg: String?, throwable: Throwable? = null) = log(Log.VERBOSE, tag, msg, throwable)
    fun debug(tag: String?, msg: String?, throwable: Throwable? = null) = log(Log.DEBUG, tag, msg, throwable)
    fun info(tag: String?, msg: String?, throwable: Throwable? = null) = log(Log.INFO, tag, msg, throwable)
    fun warn(tag: String?, msg: String?, throwable: Throwable? = null) = log(Log.WARN, tag, msg, throwable)
    fun error(tag: String?, msg: String?, throwable: Throwable? = null) = log(Log.ERROR, tag, msg, throwable)

    fun v(tag: String?, msg: String?, throwable: Throwable? = null) = verbose(tag, msg, throwable)
    fun d(tag: String?, msg: String?, throwable: Throwable? = null) = debug(tag, msg, throwable)
    fun i(tag: String?, msg: String?, throwable: Throwable? = null) = info(tag, msg, throwable)
    fun w(tag: String?, msg: String?, throwable: Throwable? = null) = warn(tag, msg, throwable)
    fun e(tag: String?, msg: String?, throwable: Throwable? = null) = error(tag, msg, throwable)

    /** The shared log with a second tag: "tag.subTag". */
    companion object {
        @JvmStatic
        fun debug(tag: String, subTag: String, msg: String) = getLogger().debug("$tag.$subTag", msg)

        @JvmStatic
        fun info(tag: String, subTag: String, msg: String) = getLogger().info("$tag.$subTag", msg)

        @JvmStatic
        fun error(tag: String, subTag: String, msg: String) = getLogger().error("$tag.$subTag", msg)
    }

    private fun log(priority: Int, tag: String?, msg: String?, throwable: Throwable?) {
        if (priority < level) return
        val t = "Track.${tag ?: ""}"
        val m = if (throwable == null) msg ?: "" else (msg ?: "") + '\n' + Log.getStackTraceString(throwable)
        Log.println(priority, t, m)
    }
}

private val sharedLogger = Logger()

/** The track SDK's shared log. */
fun getLogger(): Logger = sharedLogger

@get:JvmName("loggerValue")
val logger: Logger
    get() = sharedLogger

val trackLogger: Logger
    get() = sharedLogger

fun logger(): Logger = sharedLogger

fun trackLogger(): Logger = sharedLogger

const val TAG = "Track"

/** The stack trace of this throwable as text. */
fun Throwable.errorStackTrace(): String = Log.getStackTraceString(this)

fun stackTraceString(throwable: Throwable?): String = Log.getStackTraceString(throwable)

/** The log of the upload workers. */
fun logConfig(): Logger = sharedLogger

fun getStackTraceString(throwable: Throwable?): String = Log.getStackTraceString(throwable)
