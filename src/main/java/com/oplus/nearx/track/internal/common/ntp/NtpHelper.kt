package com.oplus.nearx.track.internal.common.ntp

/**
 * The time events are stamped with. No NTP server is asked in this build, so it is the device clock (time type 1,
 * local; 0 would be network time).
 */
object NtpHelper {
    const val TIME_TYPE_NTP = 0
    const val TIME_TYPE_LOCAL = 1

    /** Answers the time and its type, at once. */
    @JvmStatic
    fun getTime(callback: (Long, Int) -> Unit) {
        callback(System.currentTimeMillis(), TIME_TYPE_LOCAL)
    }
}
