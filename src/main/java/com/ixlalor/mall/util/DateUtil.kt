/*
 * Builds date strings relative to the current moment. One method gives an ISO calendar date a
 * number of days ahead; the other gives the current UTC time to the minute, followed by a literal
 * Z.
 */
package com.ixlalor.mall.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    private val isoDateFormat = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.US
    )

    private val dayMonthYearCommaFormat = SimpleDateFormat(
        "dd MMM, yyyy",
        Locale.US
    )

    fun formatDateAfterDays(afterDays: Int): String {
        val sdf: SimpleDateFormat = isoDateFormat

        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // A lenient Calendar rolls overflow into the next month, so January 30 plus 5 days gives
        // February 4; a negative value moves the date backward.
        calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + afterDays

        var newDate: Date = Date()
        try {
            // The format and parse round trip drops the time of day; if parsing fails, newDate
            // keeps the current date.
            newDate = sdf.parse(sdf.format(calendar.time)) ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return sdf.format(newDate)
    }

    fun formatUtcNow(): String {
        val utc = TimeZone.getTimeZone("UTC")
            // The hour is in 24-hour form, seconds are left out, and the Z is literal text; the
            // time zone is set to UTC on the next line so that the Z is correct.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'")
        sdf.timeZone = utc
        return sdf.format(Date())
    }
}
