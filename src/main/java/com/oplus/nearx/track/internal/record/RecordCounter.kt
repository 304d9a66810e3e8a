package com.oplus.nearx.track.internal.record

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The events recorded and not flushed yet, per app id, data type and upload type. */
class RecordCounter {
    private val counts = ConcurrentHashMap<String, AtomicInteger>()

    /** Adds [count] recorded events and answers the new total. */
    fun addAndGetRecordCount(appId: Long, dataType: Int, uploadType: Int, count: Int): Int =
        counts.getOrPut("${appId}_${dataType}_$uploadType") { AtomicInteger() }.addAndGet(count)

    /** The events were flushed: counting starts again. */
    fun resetRecordCount(appId: Long, dataType: Int, uploadType: Int) {
        counts.remove("${appId}_${dataType}_$uploadType")
    }
}
