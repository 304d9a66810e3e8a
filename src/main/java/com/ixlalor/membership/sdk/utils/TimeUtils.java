/*
 * Formats and parses dates and compares points in time for scheduling and display. Server dates
 * arrive as long values whose decimal digits follow yyyyMMdd. parseScheduleTime and getMonthInt
 * read these back through a shared formatter, and the other formatters render log timestamps and
 * year/month strings. The range and countdown helpers build today's hour boundaries in the
 * device's default time zone. isSameDay compares calendar days in a fixed GMT+08:00 zone instead.
 * Debug builds log the computed schedule boundaries.
 */
package com.ixlalor.membership.sdk.utils;

import android.content.Context;
import android.icu.text.DateFormat;

import com.ixlalor.membership.sdk.BuildConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    public static final String CHINA_ZONE = "GMT+08:00";

    /**
     * Units are milliseconds; DAY is 86,400,000, which still fits in an int.
     */
    public static final int SECOND = 1000;
    public static final int MINUTE = 60 * SECOND;
    public static final int HOUR = 60 * MINUTE;
    public static final int DAY = 24 * HOUR;

    /**
     * Locale.US keeps digit handling independent of the device locale.
     */
    private static final SimpleDateFormat ONEPLUS_SERVER_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final SimpleDateFormat ONEPLUS_YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy/MM", Locale.US);
    private static final SimpleDateFormat ONEPLUS_YEAR_MONTH_DAY_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
    private static final SimpleDateFormat LOG_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private TimeUtils() {
    }

    public static String formatLogTime(Date date) {
        return LOG_TIME_FORMAT.format(date);
    }

    /**
     * format下
     * <p>
     * 201808 => 2018/08
     */
    public static String formatOnePlusMonth(Date date) {
        return ONEPLUS_YEAR_MONTH_FORMAT.format(date);
    }


    public static String formatPhotoDebugTime() {
        return formatLogTime(new Date());
    }


    /**
     * 获取本地化的年月（yMMM）
     */
    public static String getHumanReadableYearMonth(Context context, long scheduleTimeInMills) {
        // If the value does not parse, the calendar keeps the current date, so the current month
        // is shown.
        Calendar calendar = Calendar.getInstance();
        final Date date = parseScheduleTime(scheduleTimeInMills);
        if (date != null) {
            calendar.setTime(date);
        }
        // Moving to the first of the month leaves only year and month relevant; ICU then localizes
        // the yMMM skeleton for the default locale, giving an abbreviated month name and the year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date newDate = calendar.getTime();
        return DateFormat.getPatternInstance("yMMM").format(newDate);
    }

    /**
     * 根据20191201 show 12
     */
    public static int getMonthInt(long time) {
        Calendar instat = Calendar.getInstance();
        Date date = null;
        try {
            // The long is read as its decimal digits, so it must be an eight-digit yyyyMMdd value.
            date = ONEPLUS_SERVER_DATE_FORMAT.parse(String.valueOf(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing fails the calendar still holds the current time, so the current month is
        // returned; for a parsed value, an MM of 12 becomes Calendar.MONTH 11 before the + 1
        // below.
        if (date != null) {
            instat.setTime(date);
        } else {
            LogUtils.d("Date is null");
        }
        //month显示少一月 所以这里处理一下 + 1
        int month = instat.get(Calendar.MONTH) + 1;
        return month;
    }

    /**
     * @param time  时间戳
     * @param start hour of day, 0-24
     * @param end   hour of day, 0-24
     * @throws IllegalArgumentException if parameters are illegal
     */
    public static boolean isInRange(long time, int start, int end) throws IllegalArgumentException {
        LogUtils.d("isInRange start = " + start + ", end = " + end);
        // The order of checks decides the message: start 30, end 20 is rejected here for ordering,
        // while start 20, end 30 passes this check and fails the range check.
        if (start >= end) {
            throw new IllegalArgumentException("Start(" + start + ") need less than end(" + end + ")!");
        }
        if (start < 0 || start > 24 || end < 0 || end > 24) {
            throw new IllegalArgumentException("Start and end range is [0, 24]!");
        }

        TimeZone timeZone = TimeZone.getDefault();
        Calendar startCal = Calendar.getInstance(timeZone);
        Calendar endCal = Calendar.getInstance(timeZone);

        // Both boundaries fall on the current local day; an end of 24 rolls over to the next
        // midnight through the lenient Calendar, so 0 to 24 covers the whole day.
        startCal.set(Calendar.HOUR_OF_DAY, start);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        endCal.set(Calendar.HOUR_OF_DAY, end);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);

        final Date startTime = startCal.getTime();
        final Date endTime = endCal.getTime();

        if (BuildConfig.DEBUG) {
            LogUtils.d("Schedule job, now time: " + TimeUtils.formatLogTime(new Date(time)));
            LogUtils.d("Schedule job, start time: " + TimeUtils.formatLogTime(startTime));
            LogUtils.d("Schedule job, end time: " + TimeUtils.formatLogTime(endTime));
        }

        // Both ends are exclusive: with start 9 and end 18, a time of exactly 09:00:00.000 today
        // returns false, and any time on another day is outside the range.
        return time > startTime.getTime() && time < endTime.getTime();
    }

    /**
     * Compare two timestamp are in the same day which has 24 hours.
     *
     * @return true if they have same year and day, otherwise return false.
     */
    public static boolean isSameDay(long l, long r) {
        // Uses a fixed GMT+08:00 zone, not the device zone, so two instants an hour apart around
        // 16:00 UTC fall on different days here even if they share a local date elsewhere.
        TimeZone timeZone = TimeZone.getTimeZone("GMT+08:00");
        Calendar calLeft = Calendar.getInstance(timeZone);
        Calendar calRight = Calendar.getInstance(timeZone);
        calLeft.setTimeInMillis(l);
        calRight.setTimeInMillis(r);
        return calLeft.get(Calendar.YEAR) == calRight.get(Calendar.YEAR)
                && calLeft.get(Calendar.DAY_OF_YEAR) == calRight.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long ts) {
        return isSameDay(ts, System.currentTimeMillis());
    }

    /**
     * start and end are millisecond offsets from now, not absolute times; nothing is logged
     * outside debug builds.
     */
    public static void logTimeRange(long start, long end) {
        if (BuildConfig.DEBUG) {
            long now = System.currentTimeMillis();

            final Date startTime = new Date(now + start);
            final Date endTime = new Date(now + end);

            LogUtils.d("Schedule job, start time: " + TimeUtils.formatLogTime(startTime));
            LogUtils.d("Schedule job, end time: " + TimeUtils.formatLogTime(endTime));
        }
    }

    /**
     * Returns the milliseconds from now until hourOfDay:00 today in local time, negative if that
     * hour has passed: at 22:30, nowToHour(23) is 1,800,000 and nowToHour(8) is about minus 14.5
     * hours, while 24 gives the time until the next midnight.
     */
    public static long nowToHour(int hourOfDay) throws IllegalArgumentException {
        TimeZone timeZone = TimeZone.getDefault();
        Calendar endCal = Calendar.getInstance(timeZone);

        endCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);

        final Date endTime = endCal.getTime();

        return endTime.getTime() - System.currentTimeMillis();
    }

    public static Date parseScheduleTime(long scheduleTimeInMills) {
        try {
            // Reads the long's digits as yyyyMMdd; on failure it logs and returns null, which
            // getHumanReadableYearMonth treats as the current date.
            return ONEPLUS_SERVER_DATE_FORMAT.parse(String.valueOf(scheduleTimeInMills));
        } catch (ParseException e) {
            LogUtils.e("Error parse the date that server returned!", e);
            return null;
        }
    }
}
