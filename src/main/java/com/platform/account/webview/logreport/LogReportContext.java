/*
 * Holds static, process-wide log-report settings: the configuration object and a log limit that
 * starts at 16. getContext reads through the config, so setConfig must be called first.
 */
package com.platform.account.webview.logreport;

import android.content.Context;

import com.platform.account.webview.logreport.config.LogReportConfig;

public class LogReportContext {

    private static LogReportConfig config;

    private static int logLimit = 16;

    public static LogReportConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        return config.getContext();
    }

    public static int getLogLimit() {
        return logLimit;
    }

    public static void setConfig(LogReportConfig logReportConfig) {
        config = logReportConfig;
    }

    public static void setLogLimit(int limit) {
        logLimit = limit;
    }
}
