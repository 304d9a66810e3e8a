package com.ixlalor.store.base.component.utils

/**
 * Seconds in a minute, an hour and a day, for the countdown texts of DateUtil.
 */
object TimeConstant {
    const val SECONDS_PER_MINUTE = 60
    const val SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE
    const val SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR
}
