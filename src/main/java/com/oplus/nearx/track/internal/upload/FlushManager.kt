package com.oplus.nearx.track.internal.upload

import com.oplus.nearx.track.internal.record.RecordCounter

/** One app id's flush bookkeeping: how many events wait for the next flush. */
class FlushManager {
    private val counter = RecordCounter()

    fun getRecordCounter(): RecordCounter = counter
}
