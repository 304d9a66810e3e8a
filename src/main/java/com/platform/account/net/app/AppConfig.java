/*
 * Immutable settings of the network module, assembled through Builder. build copies the builder's
 * current fields into a new AppConfig, so later builder changes don't affect configs already
 * built. Unset values keep their defaults: the RELEASE environment, LEVEL_NONE logging, and null
 * for the region, the log provider and both client configs, whose getters then return null.
 */
package com.platform.account.net.app;

import com.platform.account.net.config.IOkHttpClientConfig;
import com.platform.account.net.config.IRetrofitConfig;
import com.platform.account.net.log.CloudLogLevel;
import com.platform.account.net.log.ICloudConsoleLogProvider;

/** Settings of the network module: environment, region, logging, client configs. */
public class AppConfig {
    private final AppEnv appEnv;
    private final String region;
    private final CloudLogLevel logLevel;
    private final ICloudConsoleLogProvider logProvider;
    private final IOkHttpClientConfig okHttpClientConfig;
    private final IRetrofitConfig retrofitConfig;

    private AppConfig(Builder b) {
        appEnv = b.appEnv;
        region = b.region;
        logLevel = b.logLevel;
        logProvider = b.logProvider;
        okHttpClientConfig = b.okHttpClientConfig;
        retrofitConfig = b.retrofitConfig;
    }

    public AppEnv getAppEnv() { return appEnv; }
    public String getRegion() { return region; }
    public CloudLogLevel getLogLevel() { return logLevel; }
    public ICloudConsoleLogProvider getLogProvider() { return logProvider; }
    public IOkHttpClientConfig getOkHttpClientConfig() { return okHttpClientConfig; }
    public IRetrofitConfig getRetrofitConfig() { return retrofitConfig; }

    public static class Builder {
        /**
         * With no setters called, a config targets RELEASE and writes no logs.
         */
        private AppEnv appEnv = AppEnv.RELEASE;
        private String region;
        private CloudLogLevel logLevel = CloudLogLevel.LEVEL_NONE;
        private ICloudConsoleLogProvider logProvider;
        private IOkHttpClientConfig okHttpClientConfig;
        private IRetrofitConfig retrofitConfig;

        /**
         * Setters return the builder for chaining and accept null, which also replaces a default.
         * For example, setAppEnv(null) makes getAppEnv() return null.
         */
        public Builder setAppEnv(AppEnv appEnv) { this.appEnv = appEnv; return this; }
        public Builder setRegion(String region) { this.region = region; return this; }
        public Builder setLogLevel(CloudLogLevel level) { this.logLevel = level; return this; }
        public Builder setLogProvider(ICloudConsoleLogProvider p) { this.logProvider = p; return this; }
        public Builder setOkHttpClientConfig(IOkHttpClientConfig c) { this.okHttpClientConfig = c; return this; }
        public Builder setRetrofitConfig(IRetrofitConfig c) { this.retrofitConfig = c; return this; }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
