/*
 * A strategy set in the config always wins and the same instance is returned each time. Otherwise
 * each call builds a new immediate or by-day strategy from the flag, and that strategy reads the
 * config in its constructor.
 */
package com.platform.account.webview.logreport.strategy.factory;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.logreport.strategy.ILogReportStrategy;
import com.platform.account.webview.logreport.strategy.ReportByDayStrategy;
import com.platform.account.webview.logreport.strategy.ReportImmediateStrategy;

public class StrategyFactory {

    public static ILogReportStrategy create(boolean logUploadNow) {
        if (LogReportContext.getConfig().getLogReportStrategy() != null) {
            return LogReportContext.getConfig().getLogReportStrategy();
        }

        if (logUploadNow) {
            return new ReportImmediateStrategy();
        } else {
            return new ReportByDayStrategy();
        }
    }
}
