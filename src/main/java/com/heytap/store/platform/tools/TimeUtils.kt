/*
 * Formats millisecond timestamps as text. Each thread keeps its own cache of SimpleDateFormat per
 * pattern, because one SimpleDateFormat instance carries mutable state while it formats. The
 * getTime overloads take a timestamp plus a pattern or an explicit DateFormat; without either they
 * use "yyyy-MM-dd HH:mm:ss".
 */
package com.heytap.store.platform.tools

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object TimeUtils {

    object TimeConstants {
        @Retention(AnnotationRetention.SOURCE)
        annotation class Unit
    }

    /**
     * 生肖对应的数组
     */
    private val symbols = arrayOf(
        "猴",
        "鸡",
        "狗",
        "猪",
        "鼠",
        "牛",
        "虎",
        "兔",
        "龙",
        "蛇",
        "马",
        "羊"
    )
    /**
     * 确保线程安全
     */
    private val formats: ThreadLocal<MutableMap<String, SimpleDateFormat>> =
        object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
            override fun initialValue(): MutableMap<String, SimpleDateFormat> {
                return HashMap()
            }
        }

    private fun getDefaultFormat(): SimpleDateFormat {
        return getFormat("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * On a miss, the formatter is built with the default locale and time zone at that moment and
     * reused on this thread afterwards, so later default changes do not reach cached patterns.
     */
    fun getFormat(pattern: String): SimpleDateFormat {
        val map = formats.get()
        var format = map[pattern]
        if (format == null) {
            format = SimpleDateFormat(pattern)
            map[pattern] = format
        }
        return format!!
    }

    fun getWeekDayName(timeMillis: Long): String {
        return getWeekDayName(Date(timeMillis))
    }

    fun getWeekDayName(date: Date?): String {
        if (date == null) return ""
        // A fresh formatter with Locale.US on each call gives English names such as "Monday"
        // whatever the device language.
        val df = SimpleDateFormat("EEEE", Locale.US)
        return df.format(date)
    }

    fun getTime(timeMillis: Long): String {
        return getTime(timeMillis, getDefaultFormat())
    }

    fun getTime(
        timeMillis: Long,
        timeFormatStyle: String
    ): String {
        return getTime(timeMillis, getFormat(timeFormatStyle))
    }

    /**
     * The supplied format is used as given, with no per-thread copy.
     */
    fun getTime(timeMillis: Long, format: DateFormat): String {
        return format.format(Date(timeMillis))
}

}
