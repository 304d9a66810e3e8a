package com.heytap.basic.utils.log;

/** A log sink for Logger: one method per level, each with optional throwables. */
public interface ILog {
    void d(String tag, String msg, Throwable... throwable);

    void e(String tag, String msg, Throwable... throwable);

    void i(String tag, String msg, Throwable... throwable);

    void v(String tag, String msg, Throwable... throwable);

    void w(String tag, String msg, Throwable... throwable);
}
