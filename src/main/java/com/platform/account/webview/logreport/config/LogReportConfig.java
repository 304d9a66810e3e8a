/*
 * Holds the log-report settings, which a nested Builder gathers. Callers set the optional parts on
 * the builder, then build() copies each one into a final field of a new config. A part that is
 * never set stays null in the config, so code that uses the getters must allow for null; only the
 * context is always set.
 */
package com.platform.account.webview.logreport.config;

import android.content.Context;

import com.platform.account.webview.logreport.cache.ILogCache;
import com.platform.account.webview.logreport.strategy.ILogReportStrategy;
import com.platform.account.webview.logreport.strategy.reject.IRejectHandler;
import com.platform.account.webview.logreport.upload.ILogReportUploader;

/** How web logs are kept and uploaded; only the context is required. */
public class LogReportConfig {
    private final Context context;
    private final String deviceId;
    private final ILogCache logCache;
    private final IRejectHandler rejectHandler;
    private final ILogReportUploader logReportUploader;
    private final ILogReportStrategy logReportStrategy;

    /**
     * Copies the builder's values at build time, so later builder calls do not change a config
     * that is already built.
     */
    private LogReportConfig(Builder b) {
        context = b.context;
        deviceId = b.deviceId;
        logCache = b.logCache;
        rejectHandler = b.rejectHandler;
        logReportUploader = b.logReportUploader;
        logReportStrategy = b.logReportStrategy;
    }

    public Context getContext() { return context; }
    public String getDeviceId() { return deviceId; }
    public ILogCache getLogCache() { return logCache; }
    public IRejectHandler getRejectHandler() { return rejectHandler; }
    public ILogReportUploader getLogReportUploader() { return logReportUploader; }
    public ILogReportStrategy getLogReportStrategy() { return logReportStrategy; }

    /**
     * Each setter returns the builder so calls can be chained; setting the same part twice keeps
     * the last value.
     */
    public static class Builder {
        private final Context context;
        private String deviceId;
        private ILogCache logCache;
        private IRejectHandler rejectHandler;
        private ILogReportUploader logReportUploader;
        private ILogReportStrategy logReportStrategy;

        /**
         * Keeps the application context rather than the one passed in, so a long-lived config
         * holds no activity; a null context throws here.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder deviceId(String deviceId) { this.deviceId = deviceId; return this; }
        public Builder logCache(ILogCache logCache) { this.logCache = logCache; return this; }
        public Builder rejectHandler(IRejectHandler h) { this.rejectHandler = h; return this; }
        public Builder logReportUploader(ILogReportUploader u) { this.logReportUploader = u; return this; }
        public Builder logReportStrategy(ILogReportStrategy s) { this.logReportStrategy = s; return this; }

        /**
         * Can be called more than once; each call makes a new config from the builder's values at
         * that moment.
         */
        public LogReportConfig build() {
            return new LogReportConfig(this);
        }
    }
}
