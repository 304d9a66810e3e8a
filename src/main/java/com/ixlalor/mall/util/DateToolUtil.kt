/*
 * Formats epoch-millisecond timestamps into display strings. Two methods use shared US-locale
 * slash patterns and return an empty string for null. The third builds the long month name, the
 * day with an English ordinal suffix, and 12-hour time, using the default locale and time zone.
 */
package com.ixlalor.mall.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateToolUtil {

    private val shortDayMonthFormat = SimpleDateFormat(
        "dd MMM",
        Locale.US
    )
    private val dayMonthYearFormat = SimpleDateFormat(
        "dd MMM yyyy",
        Locale.US
    )
    private val dayMonthSlashYearFormat = SimpleDateFormat(
        "dd/MM/yyyy",
        Locale.US
    )
    private val monthDayYearFormat = SimpleDateFormat(
        "MM/dd/yyyy",
        Locale.US
    )

    /**
     * Only the listed days get st, nd or rd, so 11, 12 and 13 fall to "th"; for example, 22 gives
     * "22nd" and 12 gives "12th".
     */
    private fun getOrdinalSuffix(day: Int): String = when (day) {
        1, 21, 31 -> "st"
        2, 22 -> "nd"
        3, 23 -> "rd"
        else -> "th"
    }

    private fun toOrdinal(day: Int) = day.toString() + getOrdinalSuffix(day)

    fun formatMonthDayYear(timestamp: Long?): String {
        if (timestamp == null) return ""
        Date(timestamp)
        // A Long is accepted here because DateFormat.format(Object) treats a Number as epoch
        // milliseconds; the date is rendered in the default time zone.
        return monthDayYearFormat.format(timestamp)
    }

    fun formatDayMonthYear(timestamp: Long?): String {
        if (timestamp == null) return ""
        Date(timestamp)
        return dayMonthSlashYearFormat.format(timestamp)
    }

    /**
     * The result looks like "March 3rd 09:05 PM" in an English locale; the month name follows the
     * device locale, but the suffix is always English.
     */
    fun formatDisplayDateTime(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val time = timeFormat.format(calendar.time)

        return "$monthName ${toOrdinal(dayOfMonth)} $time"
    }

}
