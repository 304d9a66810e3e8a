/*
 * Immutable options for the verify SDK, produced by Builder.build, which copies the builder's
 * current fields. Only logging, sandbox and debug mode can be changed. App ID and region always
 * keep the builder's defaults because the builder has no setters for them.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

public final class VerifySdkConfig {
    private final boolean logEnabled;
    private final boolean sandbox;
    private final boolean debugMode;
    private final String appId;
    /**
     * The constructor always overwrites the "CN" initializer with the builder's region.
     */
    private String region = "CN";

    private VerifySdkConfig(Builder builder) {
        logEnabled = builder.logEnabled;
        sandbox = builder.sandbox;
        appId = builder.appId;
        region = builder.region;
        debugMode = builder.debugMode;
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

    /** This config has no switch for it: sensitive device info is not disabled. */
    public boolean isSensitiveInfoDisabled() {
        return false;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public static class Builder {
        private boolean logEnabled = false;
        /**
         * Sandbox defaults to the runtime environment flag as read when this Builder is created;
         * setSandbox overrides it.
         */
        private boolean sandbox = UCRuntimeEnvironment.isSandboxEnv;
        private String appId = UCCommonXor8Provider.decode("@mq|ix");
        private String region = "CN";
        /**
         * Debug mode stays off unless setDebugMode(true) is called before build.
         */
        private boolean debugMode = false;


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

        public VerifySdkConfig build() {
            return new VerifySdkConfig(this);
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }
    }

}
