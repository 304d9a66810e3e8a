/*
 * Immutable set of SDK options made through Builder. The builder starts from defaults, each setter
 * changes one option and returns the builder for chaining, and build copies the builder's current
 * values into a new OpenSdkConfig.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

import android.text.TextUtils;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;

public final class OpenSdkConfig {
    private final boolean logEnabled;
    private final boolean sandbox;
    private final String appId;
    private final String region;

    private OpenSdkConfig(Builder builder) {
        logEnabled = builder.logEnabled;
        sandbox = builder.sandbox;
        appId = builder.appId;
        region = builder.region;

    }


    public String getAppId() {
        return appId;
    }

    public String getRegion() {
        return region;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public static class Builder {
        private boolean logEnabled = false;
        private boolean sandbox = false;
        /**
         * Default app ID, decoded each time a Builder is created; it stays unless setAppId
         * receives a non-empty value.
         */
        private String appId = UCCommonXor8Provider.decode("@mq|ix");
        private String region = "CN";


        public Builder() {
        }

        public Builder setSandbox(boolean sandbox) {
            this.sandbox = sandbox;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public OpenSdkConfig build() {
            return new OpenSdkConfig(this);
        }

        public Builder setAppId(String appId) {
            // Null or empty input is ignored so the earlier value survives; for example
            // setAppId("") keeps the decoded default.
            if (!TextUtils.isEmpty(appId)) {
                this.appId = appId;
            }
            return this;
        }

        public Builder setRegion(String region) {
            // Same rule as setAppId: setRegion(null) or setRegion("") leaves the region at "CN" or
            // at whatever was set before.
            if (!TextUtils.isEmpty(region)) {
                this.region = region;
            }
            return this;
        }

    }

}
