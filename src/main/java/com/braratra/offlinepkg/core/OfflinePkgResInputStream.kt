/*
 * Wraps a resource file in a buffered stream and measures the time from opening it to the end of
 * the stream. When that time exceeds 50 ms, it reports the url and the duration through
 * OfflinePkgReportUtil.
 */
package com.braratra.offlinepkg.core

import com.braratra.offlinepkg.monitor.OfflinePkgReportUtil
import com.braratra.offlinepkg.service.ServerContainer
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

class OfflinePkgResInputStream(file: File?, private val url: String) :
    BufferedInputStream(FileInputStream(file)) {

    companion object{
        private const val TAG: String = "OfflinePkgResInputStream"
        private const val READ_WARNING_TIME: Long = 50
    }

    /**
     * The clock starts when the stream is constructed, so the time includes any wait between
     * opening and the first read.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * readStatus becomes -1 at the first end-of-stream. Later reads return -1 at once, so the
     * timing is logged and reported once at most.
     */
    private var readStatus = 0

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (readStatus == -1) {
            return -1
        }
        val count = super.read(b, off, len)
        if (count == -1) {
            readStatus = -1
            val time = System.currentTimeMillis() - startTime
            // The duration must be strictly over READ_WARNING_TIME. For example, 51 ms is reported
            // and 50 ms is not.
            if (time > READ_WARNING_TIME) {
                OfflinePkgReportUtil.reportReadTimeout(url, time)
            }
            ServerContainer.logger.d(TAG, "read timeout, time:$time, url:$url, ")
        }
        return count
    }

}
