package com.oplus.nearx.track.internal.balance

/**
 * Times of events of one upload type for the balance counters (per hour): events made ([create]) or events
 * uploaded ([obtain]).
 */
class BalanceEvent private constructor(val isCreate: Boolean) {

    @set:JvmName("assignUploadType")
    var uploadType: Int = 0

    /** Times of the events uploaded. */
    var eventTimes: List<Long> = emptyList()

    /** Times of the events made. */
    var createTimes: List<Long> = emptyList()
        private set

    fun setUploadType(type: Int) {
        uploadType = type
    }

    fun setCreateTimeList(times: List<Long>) {
        createTimes = times
    }

    companion object {
        /** A balance event of events made. */
        @JvmStatic
        fun create(): BalanceEvent = BalanceEvent(true)

        /** A balance event of events uploaded. */
        @JvmStatic
        fun obtain(): BalanceEvent = BalanceEvent(false)
    }
}
