package com.heytap.omas.core.util;

/** The name the response handler uses for {@link com.heytap.omas.base.util.Logger2}. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void info(String tag, String msg) {
        com.heytap.omas.base.util.Logger2.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        com.heytap.omas.base.util.Logger2.error(tag, msg);
    }
}
