/*
 * Static holder for the AppConfig set at initialization, so any code can reach the config and its
 * Context without passing them around.
 */
package com.platform.account.webview.api;

import android.content.Context;

import com.platform.account.webview.api.config.AppConfig;

public class AppContext {
    private static AppConfig appConfig;

    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static Context getContext() {
        // setAppConfig must have run first; before that, appConfig is null and this call throws.
        return appConfig.getContext();
    }

    public static void setAppConfig(AppConfig config) {
        appConfig = config;
    }
}
