/*
 * Process-wide holder for one VerifySdkConfig, shared through the single instance that getInstance
 * returns from the lazily loaded holder class. getConfig returns null until setConfig has been
 * called.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

public final class VerifySdkClient {
    private VerifySdkConfig config;

    public VerifySdkConfig getConfig() {
        return config;
    }

    public synchronized void setConfig(VerifySdkConfig config) {
        this.config = config;
    }

    public static VerifySdkClient getInstance() {
        return VerifySdkClient.SingletonHolder.getInstance();
    }

    private VerifySdkClient() {
    }

    private static class SingletonHolder {
        private static VerifySdkClient instance = new VerifySdkClient();

        static VerifySdkClient getInstance() {
            return instance;
        }
    }

}
