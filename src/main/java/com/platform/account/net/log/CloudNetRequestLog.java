/*
 * Static log gate for the networking code. Each level method checks isLoggable, then writes
 * through the provider given to init or, without one, through android.util.Log with a tag of
 * "CloudNetRequestLog." plus the module tag. Level, provider and panic flag are static and are set
 * together by init.
 */
package com.platform.account.net.log;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.platform.account.net.utils.CloudSysPropertiesUtil;

public class CloudNetRequestLog {

    private static CloudLogLevel logLevel = CloudLogLevel.LEVEL_NONE;

    private static ICloudConsoleLogProvider logProvider;

    private static boolean panicEnabled = false;

    /**
     * The panic flag overrides the configured level and lets through every level whose number is
     * at least LEVEL_INFO's, whatever level init set. Without the flag, a null configured level
     * silences everything.
     */
    private static boolean isLoggable(CloudLogLevel currentLevel) {
        if (panicEnabled) {
            return currentLevel.logLevel >= CloudLogLevel.LEVEL_INFO.logLevel;
        }

        return logLevel != null &&
                currentLevel.logLevel >= logLevel.logLevel;
    }

    private static void loadPanicFlag(Context context) {
        // Read only in init, with false as the fallback, so a later property change takes effect
        // only after another init.
        panicEnabled = CloudSysPropertiesUtil.getBoolean(context, "persist.sys.assert.panic", false);
    }

    private static String tag(String moduleTag) {
        return "CloudNetRequestLog" + "." + moduleTag;
    }

    public static void init(@NonNull Context context, CloudLogLevel level, ICloudConsoleLogProvider provider) {
        logLevel = level;
        logProvider = provider;
        loadPanicFlag(context);
    }

    public static void debug(String moduleTag, String message) {
        if (isLoggable(CloudLogLevel.LEVEL_DEBUG)) {
            if (logProvider != null) {
                logProvider.d(tag(moduleTag), message);
            } else {
                Log.d(tag(moduleTag), message);
            }
        }
    }

    public static void info(String moduleTag, String message) {
        if (isLoggable(CloudLogLevel.LEVEL_INFO)) {
            if (logProvider != null) {
                logProvider.i(tag(moduleTag), message);
            } else {
                Log.i(tag(moduleTag), message);
            }
        }
    }

    public static void warn(String moduleTag, String message) {
        if (isLoggable(CloudLogLevel.LEVEL_WARNING)) {
            if (logProvider != null) {
                logProvider.w(tag(moduleTag), message);
            } else {
                Log.w(tag(moduleTag), message);
            }
        }
    }

    public static void error(String moduleTag, String message) {
        if (isLoggable(CloudLogLevel.LEVEL_ERROR)) {
            if (logProvider != null) {
                logProvider.e(tag(moduleTag), message);
            } else {
                Log.e(tag(moduleTag), message);
            }
        }
    }
}
