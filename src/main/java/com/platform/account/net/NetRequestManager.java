/*
 * Public singleton facade over AppContext and HostConfigManager. init wires up the context,
 * config, runtime environment and logging, then restores cached host tables. The lookup methods
 * pick a host for a base URL by region, falling back to the default entry.
 */
package com.platform.account.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.platform.account.net.app.AppConfig;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.utils.UCRuntimeEnvironment;

@Keep
public class NetRequestManager {

    private static final String TAG = "NetRequestManager";

    private NetRequestManager() {
    }

    /**
     * The holder class creates the instance on the first call, and JVM class initialization makes
     * that creation thread-safe.
     */
    public static NetRequestManager getInstance() {
        return NetRequestManagerHolder.instance;
    }

    public @Nullable AppConfig getAppConfig() {
        return AppContext.getAppConfig();
    }

    /**
     * Null when no table is registered for the base URL's scheme and host, or when the table has
     * no "default" key.
     */
    public @Nullable String getDefaultHost(final String baseUrl) {
        if (AppContext.getHostConfig(baseUrl) == null) {
            return null;
        }
        return AppContext.getHostConfig(baseUrl).getDefaultHost();
    }

    /**
     * Prefers the region from the current AppConfig; with no config or an empty region it returns
     * the default host.
     */
    public @Nullable String getHostByCurrentRegion(final String baseUrl) {
        if (AppContext.getAppConfig() != null && !TextUtils.isEmpty(AppContext.getAppConfig().getRegion())) {
            return getHostByRegion(baseUrl, AppContext.getAppConfig().getRegion());
        }
        return getDefaultHost(baseUrl);
    }

    public @Nullable String getHostByRegion(final String baseUrl, final String region) {
        if (AppContext.getHostConfig(baseUrl) == null) {
            return null;
        }
        if (TextUtils.isEmpty(region)) {
            return getDefaultHost(baseUrl);
        }
        return AppContext.getHostConfig(baseUrl).getHostByRegion(region);
    }

    public void init(@NonNull final Context context, @NonNull final AppConfig appConfig) {
        if (context == null || appConfig == null) {
            Log.e(TAG, "context or appConfig is null");
            return;
        }
        // Order matters: restoreHostConfigs reads AppContext.getContext, and logging is configured
        // first so that restore messages follow the chosen log level.
        AppContext.init(context, appConfig);
        UCRuntimeEnvironment.init(context);
        CloudNetRequestLog.init(context, appConfig.getLogLevel(), appConfig.getLogProvider());
        HostConfigManager.restoreHostConfigs();
    }

    public void setAppConfig(@NonNull final AppConfig appConfig) {
        if (appConfig != null) {
            AppContext.setAppConfig(appConfig);
        }
    }

    public @Nullable String getHostByRegion(final String baseUrl, final String region, final String defaultRegion) {
        if (AppContext.getHostConfig(baseUrl) == null) {
            return null;
        }
        if (TextUtils.isEmpty(region)) {
            return getDefaultHost(baseUrl);
        }
        // Unlike the two-argument form, a region with no equal or substring match falls back to
        // the host under defaultRegion rather than "default".
        return AppContext.getHostConfig(baseUrl).findHost(region, defaultRegion);
    }

    private static class NetRequestManagerHolder {
        private static NetRequestManager instance = new NetRequestManager();
    }

}
