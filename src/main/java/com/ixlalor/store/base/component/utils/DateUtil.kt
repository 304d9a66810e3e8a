/*
 * Formats epoch-millisecond timestamps with fixed US-locale patterns and splits millisecond
 * durations into a day count and zero-padded hour, minute and second fields. Each timestamp method
 * returns an empty string for a null input. The duration methods turn milliseconds into whole
 * seconds and then peel off days, hours and minutes with the TimeConstant values, so each field
 * holds only what is left over from the larger unit.
 */
package com.ixlalor.store.base.component.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    private val dayMonthYearFormat = SimpleDateFormat("dd MMM.yyyy", Locale.US)

    private val monthDayFormat = SimpleDateFormat("MM.dd", Locale.US)

    private val dayMonthTimeFormat = SimpleDateFormat("dd MMM HH:mm", Locale.US)

    private val yearMonthDayFormat = SimpleDateFormat("yyyy.MM.dd", Locale.US)

    fun formatDate(milliSeconds: Long?): String {
        if (milliSeconds == null) return ""
        return dayMonthYearFormat.format(Date(milliSeconds))
    }

    fun formatMonthDay(milliSeconds: Long?): String {
        if (milliSeconds == null) return ""
        return monthDayFormat.format(Date(milliSeconds))
    }

    fun formatDateTime(milliSeconds: Long?): String {
        if (milliSeconds == null) return ""
        return dayMonthTimeFormat.format(Date(milliSeconds))
    }


    fun toDays(time: Long): String {
        // Integer division truncates, so any part of a day is dropped.
        val day = time / 1000 / TimeConstant.SECONDS_PER_DAY
        return "$day"
    }

    fun formatHours(time: Long): String {
        // Hours left after removing whole days; a value under 10 gets a leading zero, so 7 becomes
        // "07".
        val hour = time / 1000 % TimeConstant.SECONDS_PER_DAY / TimeConstant.SECONDS_PER_HOUR
        return if (hour < 10) "0$hour" else "$hour"
    }


    fun formatMinutes(time: Long): String {
        // Seconds left within the current hour, turned into whole minutes.
        val minute =
            time / 1000 % TimeConstant.SECONDS_PER_DAY % TimeConstant.SECONDS_PER_HOUR / TimeConstant.SECONDS_PER_MINUTE
        return if (minute < 10) "0$minute" else "$minute"
    }

    fun formatSeconds(time: Long): String {
        // Seconds left after removing whole days, hours and minutes.
        val second =
            time / 1000 % TimeConstant.SECONDS_PER_DAY % TimeConstant.SECONDS_PER_HOUR % TimeConstant.SECONDS_PER_MINUTE
        return if (second < 10) "0$second" else "$second"
    }

    /**
     * Joins the three padded fields as hour:minute:second; whole days are dropped, so the hour
     * field starts again from zero after each day.
     */
    fun formatClock(time: Long): String {
        val hour = time / 1000 % TimeConstant.SECONDS_PER_DAY / TimeConstant.SECONDS_PER_HOUR
        var formattedHour = if (hour < 10) "0$hour" else "$hour"

        val minute =
            time / 1000 % TimeConstant.SECONDS_PER_DAY % TimeConstant.SECONDS_PER_HOUR / TimeConstant.SECONDS_PER_MINUTE
        var formattedMinute = if (minute < 10) "0$minute" else "$minute"

        val second =
            time / 1000 % TimeConstant.SECONDS_PER_DAY % TimeConstant.SECONDS_PER_HOUR % TimeConstant.SECONDS_PER_MINUTE
        var formattedSecond = if (second < 10) "0$second" else "$second"
        return "$formattedHour:$formattedMinute:$formattedSecond"
    }
}
