/*
 * Formats the current device-local date as one string of year, two-digit month and two-digit day
 * with no separators, reading the clock through currentTimeMillis.
 */
package com.platform.usercenter.tools.time;

import java.util.Calendar;

public class TimeInfoHelper {
    protected static String padTwoDigits(int val) {
        // Only values 1 to 9 get a leading zero; zero stays "0", and negatives or values of 10 and
        // up are returned as they are.
        return (val > 0 && val < 10) ? ("0" + val) : ("" + val);
    }

    /**
     * 显示月份时加一
     */
    protected static String padMonth(int val) {
        val = val + 1;
        return (val > 0 && val < 10) ? ("0" + val) : ("" + val);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 生成日期字符串，格式为:年月日
     */
    public static String getDateString() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTimeMillis());
        // Calendar months count from zero, so padMonth adds one: MONTH 2 becomes "03" and DATE 5
        // becomes "05", both appended to the unpadded year.
        return cal.get(Calendar.YEAR) + padMonth(cal.get(Calendar.MONTH)) + padTwoDigits(cal.get(Calendar.DATE));
    }
}
