/*
 * Turns millisecond timestamps into short English display strings: relative phrases for recent
 * times, and US-locale day-month or day-month-year dates for older ones, using two formatters
 * shared by all callers.
 */
package com.ixlalor.store.message.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    private val shortDateFormat = SimpleDateFormat("dd MMM", Locale.US)
    private val fullDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)

    // 传入时间戳、输出几小时/分钟前
    fun formatTimeAgo(timestamp: Long): String {
        val now = System.currentTimeMillis() / 1000
        // Both sides are compared in whole seconds, with the timestamp taken as milliseconds and
        // divided by 1000.
        val timeDifference = now - timestamp / 1000

        // Branches are tested in order, so a 90000-second gap fails the one-day test and gives
        // 90000 / 86400 = "1 days ago". A future timestamp gives a negative gap and so "Just now",
        // and gaps of a year or more fall through to the full date.
        return when {
            timeDifference < 60 -> "Just now"
            timeDifference < 60 * 60 -> "${timeDifference / 60} mins ago"
            timeDifference < 60 * 60 * 24 -> "${timeDifference / 3600} hours ago"
            timeDifference < 60 * 60 * 24 * 7 -> "${timeDifference / (3600 * 24)} days ago"
            timeDifference < 60 * 60 * 24 * 14 -> "1 weeks ago"
            timeDifference > 60 * 60 * 24 * 14 && timeDifference < 60 * 60 * 24 * 365 -> formatShortDate(timestamp)

            else -> {
                formatFullDate(timestamp)
            }
        }
    }

    // 传入时间戳、输出天月年
    fun formatFullDate(timestamp: Long?): String {
        if (timestamp == null) return ""
        val date = Date(timestamp)
        return fullDateFormat.format(date)
    }

    // 传入时间戳、输出天月
    fun formatShortDate(timestamp: Long?): String {
        if (timestamp == null) return ""
        val date = Date(timestamp)
        return shortDateFormat.format(timestamp)
    }
}
