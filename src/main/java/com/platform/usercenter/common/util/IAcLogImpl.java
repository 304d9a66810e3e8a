package com.platform.usercenter.common.util;

/** The host app's own log output for the account SDK (replaces android.util.Log when set). */
public interface IAcLogImpl {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
