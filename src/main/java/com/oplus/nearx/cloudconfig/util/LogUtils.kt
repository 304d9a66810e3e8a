/*
 * Routes all logging through one Logger that is installed by setLogger. Until a logger is set,
 * every log call does nothing, and the last setLogger call replaces any earlier logger.
 */
package com.oplus.nearx.cloudconfig.util

import com.oplus.common.Logger

object LogUtils {
    private var logger: Logger? = null

    fun setLogger(logger: Logger) {
        this.logger = logger
    }

    fun logVerbose(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any?) { logger?.v(tag, format, throwable, obj) }
    fun logDebug(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any?) { logger?.d(tag, format, throwable, obj) }
    fun logInfo(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any?) { logger?.i(tag, format, throwable, obj) }
    fun logWarn(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any?) { logger?.w(tag, format, throwable, obj) }
    fun logError(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any?) { logger?.e(tag, format, throwable, obj) }
    val debugger: Logger? get() = logger
    /**
     * Writes to the logger passed in rather than the stored one, so it works even when setLogger
     * was never called.
     */
    fun e(logger: Logger?, tag: String, format: String) { logger?.e(tag, format) }
}
