package com.oppo.osec.signer.util;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final Locale ENGLISH_LOCALE = Locale.ENGLISH;

    public static final Pattern LINE_BREAK_PATTERN = Pattern.compile("\\r|\\n");

    public static void appendCollapsingWhitespace(StringBuilder sb, String src) {
        boolean inWhitespace = false;
        int len = src.length();
        for (int i = 0; i < len; i++) {
            char c = src.charAt(i);
            if (isWhitespace(c)) {
                if (!inWhitespace) {
                    sb.append(' ');
                    inWhitespace = true;
                }
            } else {
                sb.append(c);
                inWhitespace = false;
            }
        }
    }


    public static boolean isNullOrEmpty(String str) {
        return (str == null || str.isEmpty());
    }


    private static boolean isWhitespace(char c) {
        return (c == ' ' || c == '\t' || c == '\n' || c == '\u000b' || c == '\r' || c == '\f');
    }


    public static String toLowerCase(String s) {
        if (isNullOrEmpty(s)) {
            return s;
        }
        return s.toLowerCase(ENGLISH_LOCALE);
    }

    public static String[] splitOnFirst(String s, char ch) {
        String[] substrings = new String[2];
        if (s != null && !s.isEmpty()) {
            for (int i = 0; i < s.length(); i++) {
                if (ch == s.charAt(i)) {
                    substrings[0] = s.substring(0, i);
                    substrings[1] = s.substring(i + 1);
                    return substrings;
                }
            }
        }
        substrings[0] = s;
        return substrings;
    }

    public static String toUpperCase(String s) {
        if (isNullOrEmpty(s)) {
            return s;
        }
        return s.toUpperCase(ENGLISH_LOCALE);
    }
}
