/*
 * Process-wide holder of one Context, set by init and read by getContext, which returns null
 * before init.
 */
package com.heytap.basic.utils;

import android.content.Context;

/** Holds the application context given at start. */
public final class ContextUtils {
    private static volatile Context context;

    private ContextUtils() {
    }

    public static void init(Context ctx) {
        if (ctx != null) {
            // Stores the application context when there is one; a null argument leaves the
            // previous value.
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }
}
