// Stand-in for com.oplus.common.Logger (NearX common log library of the vendor SDKs, no public artifact): a tagged
// log with a minimum level and an optional hook that can take each line instead of android.util.Log.
package com.oplus.common;

import android.util.Log;

public class Logger {

    /** Takes a log line; true when it handled it (then it is not written to android.util.Log). */
    public interface ILogHook {
        boolean doLog(String tag, String msg, LogLevel level);
    }

    private final LogLevel level;
    private final String prefix;
    private volatile ILogHook hook;

    public Logger(LogLevel level, String prefix) {
        this.level = level == null ? LogLevel.LEVEL_ERROR : level;
        this.prefix = prefix == null ? "" : prefix;
    }

    public Logger() {
        this(LogLevel.LEVEL_ERROR, "");
    }

    public void setLogHook(ILogHook hook) {
        this.hook = hook;
    }

    public void v(String tag, String format, Throwable throwable, Object... args) {
        log(LogLevel.LEVEL_VERBOSE, tag, format, throwable, args);
    }

    public void d(String tag, String format, Throwable throwable, Object... args) {
        log(LogLevel.LEVEL_DEBUG, tag, format, throwable, args);
    }

    public void i(String tag, String format, Throwable throwable, Object... args) {
        log(LogLevel.LEVEL_INFO, tag, format, throwable, args);
    }

    public void w(String tag, String format, Throwable throwable, Object... args) {
        log(LogLevel.LEVEL_WARNING, tag, format, throwable, args);
    }

    public void e(String tag, String format, Throwable throwable, Object... args) {
        log(LogLevel.LEVEL_ERROR, tag, format, throwable, args);
    }

    public void v(String tag, String msg) {
        v(tag, msg, null);
    }

    public void d(String tag, String msg) {
        d(tag, msg, null);
    }

    public void i(String tag, String msg) {
        i(tag, msg, null);
    }

    public void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public void e(String tag, String msg) {
        e(tag, msg, null);
    }

    /** Debug line through {@code logger} when there is one. */
    public static void d(Logger logger, String tag, String msg) {
        if (logger != null) {
            logger.d(tag, msg);
        }
    }

    private void log(LogLevel at, String tag, String format, Throwable throwable, Object... args) {
        if (at.ordinal() < level.ordinal() || level == LogLevel.LEVEL_NONE) {
            return;
        }
        String msg = format == null ? "" : format;
        if (args != null && args.length > 0) {
            try {
                msg = String.format(msg, args);
            } catch (RuntimeException ignored) {
                // keep the format as is
            }
        }
        if (throwable != null) {
            msg = msg + '\n' + Log.getStackTraceString(throwable);
        }
        String fullTag = prefix.isEmpty() ? tag : prefix + "." + tag;
        ILogHook h = hook;
        if (h != null && h.doLog(fullTag, msg, at)) {
            return;
        }
        int priority;
        switch (at) {
            case LEVEL_VERBOSE:
                priority = Log.VERBOSE;
                break;
            case LEVEL_DEBUG:
                priority = Log.DEBUG;
                break;
            case LEVEL_INFO:
                priority = Log.INFO;
                break;
            case LEVEL_WARNING:
                priority = Log.WARN;
                break;
            default:
                priority = Log.ERROR;
                break;
        }
        Log.println(priority, fullTag, msg);
    }

    // long-named forms the cloud config SDK calls
    public void verbose(String tag, String msg) { v(tag, msg); }
    public void debug(String tag, String msg) { d(tag, msg); }
    public void info(String tag, String msg) { i(tag, msg); }
    public void warn(String tag, String msg) { w(tag, msg); }
    public void error(String tag, String msg) { e(tag, msg); }
    public void error(String tag, String msg, Throwable throwable) { e(tag, msg, throwable); }
}
