package com.oplus.nearx.track

import android.content.Context
import com.oplus.nearx.track.internal.db.ExceptionEntity
import com.oplus.nearx.track.internal.utils.getStackTraceString

/**
 * Collects the crashes of one module: an uncaught exception the module's [IExceptionProcess] claims is handed to the
 * [ExceptionAdapter], then to the handler that was there before.
 */
class TrackExceptionCollector private constructor(private val moduleId: Long) : Thread.UncaughtExceptionHandler {

    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    @Volatile
    private var process: IExceptionProcess? = null

    fun setExceptionProcess(process: IExceptionProcess): TrackExceptionCollector = apply { this.process = process }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            val p = process
            if (p != null && p.filter(t, e)) {
                ExceptionAdapter.getAdapter()?.recordException(
                    ExceptionEntity(moduleId, p.moduleVersion ?: "", getStackTraceString(e), kvProperties = p.kvProperties?.toJsonString())
                )
            }
        } finally {
            previous?.uncaughtException(t, e)
        }
    }

    companion object {
        /** Starts collecting the crashes of a module (installs the collector as the default handler). */
        @JvmStatic
        fun create(context: Context, moduleId: Long): TrackExceptionCollector =
            TrackExceptionCollector(moduleId).also { Thread.setDefaultUncaughtExceptionHandler(it) }
    }
}
