/*
 * Holds one process-wide OpenSdkConfig and answers app ID, region, sandbox and logging queries
 * from it, with fixed defaults until setConfig is called. getInstance returns the single instance
 * created when the nested holder class is first loaded.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

/**
 * 开放sdk的业务配置
 */
public final class OpenSdkClient {
    private OpenSdkConfig config;

    public String getAppId() {
        // Copying the field into a local makes the null check and the getter act on the same
        // object, even if setConfig replaces it in between.
        OpenSdkConfig config = this.config;
        return config != null ? config.getAppId() : "";
    }

    public String getRegion() {
        OpenSdkConfig config = this.config;
        return config != null ? config.getRegion() : "CN";
    }

    public synchronized void setConfig(OpenSdkConfig config) {
        this.config = config;
    }

    public boolean isSandbox() {
        OpenSdkConfig config = this.config;
        return config != null && config.isSandbox();
    }

    public boolean isLogEnabled() {
        OpenSdkConfig config = this.config;
        return config != null && config.isLogEnabled();
    }

    public static OpenSdkClient getInstance() {
        return OpenSdkClient.SingletonHolder.getInstance();
    }

    private OpenSdkClient() {
    }

    private static class SingletonHolder {
        private static OpenSdkClient instance = new OpenSdkClient();

        static OpenSdkClient getInstance() {
            return instance;
        }
    }

}
