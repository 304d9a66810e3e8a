/*
 * Formats an epoch-millisecond Long as day-month-year time with milliseconds, building a new
 * SimpleDateFormat on each call.
 */
package com.platform.usercenter.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AcDateUtils {

    fun Long.formatDateTime(): String {
        return SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS", Locale.CHINA).format(Date(this))
    }

}
