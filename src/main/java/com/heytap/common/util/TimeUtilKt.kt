/*
 * Formats the current moment as a yy-MM-dd HH:mm:ss-SSS string and passes millis requests on to
 * TimeMachine.
 */
package com.heytap.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatNow(): String {
    val format = SimpleDateFormat("yy-MM-dd HH:mm:ss-SSS")
    return format.format(Date())
}

fun currentMillis(): Long {
    return TimeMachine.now()
}

private val timeFormat by lazy {
    val loc: Locale = Locale.US
    SimpleDateFormat("dd HH:mm:ss", loc)
}
