/*
 * Holds process-wide static state for the networking layer: the Android context and AppConfig set
 * by init, and a concurrent map of HostConfig objects keyed by scheme plus host. Registration and
 * lookup both pass the base URL through hostKey, so base URLs that differ only in path or port
 * share one entry.
 */
package com.platform.account.net;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.platform.account.net.app.AppConfig;
import com.platform.account.net.app.HostConfig;
import com.platform.account.net.log.CloudNetRequestLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

public class AppContext {
    private static Context context;
    private static AppConfig appConfig;
    /**
     * key: baseUrl 的 scheme + host
     */
    private static Map hostConfigMap = new ConcurrentHashMap();

    @Nullable
    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static Context getContext() {
        return context;
    }

    @Nullable
    public static HostConfig getHostConfig(final String baseUrl) {
        if (baseUrl == null) {
            return null;
        }
        return (HostConfig) hostConfigMap.get(hostKey(baseUrl));
    }

    private static String hostKey(String baseUrl) {
        String key = baseUrl;
        try {
            HttpUrl url = HttpUrl.parse(baseUrl);
            if (url != null) {
                key = new HttpUrl.Builder().host(url.host()).scheme(url.scheme()).build().toString();
            }
        } catch (Exception e) {
            CloudNetRequestLog.warn("AppContext", "exception = " + e.getMessage());
        }
        return key;
    }

    public static void setAppConfig(@NonNull AppConfig appConfig) {
        AppContext.appConfig = appConfig;
    }

    public static void init(@NonNull final Context context, @NonNull final AppConfig appConfig) {
        AppContext.context = context;
        AppContext.appConfig = appConfig;
    }

    public static void registerHostConfig(String baseUrl, HostConfig hostConfig) {
        if (baseUrl == null || hostConfig == null) {
            CloudNetRequestLog.warn("AppContext", "baseUrl or hostConfig is null");
            return;
        }
        // A later registration for the same key replaces the earlier config.
        hostConfigMap.put(hostKey(baseUrl), hostConfig);
    }
}
