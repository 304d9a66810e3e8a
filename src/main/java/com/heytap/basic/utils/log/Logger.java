package com.heytap.basic.utils.log;

public final class Logger {

    /**
     * Fallback used whenever no delegate has been set, so getDelegate never returns null.
     */
    private static final ILog DEFAULT_LOG = new DefaultLogImpl();
    private static ILog delegate;

    /**
     * 没有throwable
     *
     * @param tag
     * @param msg
     */
    public static void debug(String tag, String msg) {
        // A plain null here binds to the single Throwable overload, which reaches ILog.d as a
        // one-element array holding null.
        debug(tag, msg, null);
    }

    /**
     * 带throwable
     *
     * @param tag
     * @param msg
     * @param t
     */
    public static void debug(String tag, String msg, Throwable t) {
        ILog logger = getDelegate();
        if (logger != null) {
            logger.d(tag, msg, t);
        }
    }

    /**
     * debug 模式的格式化输出
     *
     * @param tag      the tag for this logging
     * @param fmt      the format expression to be logged
     * @param varparam the format expression varparam
     * @see String.format, Formatter#format#
     */
    public static void debugFormat(String tag, String fmt, Object... varparam) {
        // A null or empty format logs nothing. Otherwise String.format runs before the enabled
        // check, so a malformed format or mismatched arguments throw IllegalFormatException even
        // when logging is off. For example, ("%d px", 5) gives "5 px".
        if (fmt == null || fmt.isEmpty()) {
            return;
        }
        debug(tag, String.format(fmt, varparam));
    }

    public static void error(String tag, String msg) {
        // The cast makes null an element rather than the varargs array itself, and it avoids an
        // ambiguous call.
        error(tag, msg, (Throwable) null);
    }

    /**
     * error 模式的格式化输出
     *
     * @param tag      the tag for this logging
     * @param fmt      the format expression to be logged
     * @param varparam the format expression varparam
     * @see String.format, Formatter#format#
     */
    public static void errorFormat(String tag, String fmt, Object... varparam) {
        if (fmt == null || fmt.isEmpty()) {
            return;
        }
        error(tag, String.format(fmt, varparam));
    }

    /**
     * @param t 支持混合写法
     */
    public static void error(String tag, String msg, Throwable... t) {
        ILog logger = getDelegate();
        if (logger != null) {
            logger.e(tag, msg, t);
        }
    }

    public static void error(String tag, Throwable... t) {
        // A null message reaches DefaultLogImpl, which logs it as "".
        error(tag, null, t);
    }

    private static ILog getDelegate() {
        // Read once into a local so that the null check and the return see the same value.
        ILog current = delegate;
        return current == null ? DEFAULT_LOG : current;
    }

    public static void info(String tag, String msg) {
        info(tag, msg, (Throwable) null);
    }

    /**
     * info 模式的格式化输出
     *
     * @param tag      the tag for this logging
     * @param fmt      the format expression to be logged
     * @param varparam the format expression varparam
     * @see String.format, Formatter#format#
     */
    public static void infoFormat(String tag, String fmt, Object... varparam) {
        if (fmt == null || fmt.isEmpty()) {
            return;
        }
        info(tag, String.format(fmt, varparam));
    }

    /**
     * @param t 支持混合写法
     */
    public static void info(String tag, String msg, Throwable... t) {
        ILog logger = getDelegate();
        if (logger != null) {
            logger.i(tag, msg, t);
        }
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, (Throwable) null);
    }

    /**
     * warn 模式的格式化输出
     *
     * @param tag      the tag for this logging
     * @param fmt      the format expression to be logged
     * @param varparam the format expression varparam
     * @see String.format, Formatter#format#
     */
    public static void warnFormat(String tag, String fmt, Object... varparam) {
        if (fmt == null || fmt.isEmpty()) {
            return;
        }
        warn(tag, String.format(fmt, varparam));
    }

    /**
     * @param t 支持混合写法
     */
    public static void warn(String tag, String msg, Throwable... t) {
        ILog logger = getDelegate();
        if (logger != null) {
            logger.w(tag, msg, t);
        }
    }

}
