/*
 * Process-wide holder for the current SelectCountrySdkConfig; the nested holder class creates the
 * single instance on the first getInstance call. The config is null until set, and
 * CountryRepository installs defaults when it is.
 */
package com.platform.usercenter.country.open;

public final class SelectCountrySdkClient {

    private static class SingletonHolder {
        private static SelectCountrySdkClient INSTANCE = new SelectCountrySdkClient();
    }

    public static SelectCountrySdkClient getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private SelectCountrySdkClient() {
    }

    private SelectCountrySdkConfig config;

    public SelectCountrySdkConfig getConfig() {
        return config;
    }

    public synchronized void setConfig(SelectCountrySdkConfig config) {
        this.config = config;
    }


}
