/*
 * Null-tolerant string checks: isEmpty is true for null or "", and truncate keeps the first max
 * characters, so "abcdef" with max 3 gives "abc".
 */
package com.platform.usercenter.tools.datastructure;

import android.text.TextUtils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static String truncate(String s, int max) {
        if (s == null || s.length() <= max) return s;
        return s.substring(0, max);
    }
}
