/*
 * Static helpers for the app: it keeps the app name and version code given to setAppInfo,
 * generates compact UUIDs, and registers the process foreground monitor on the Application.
 * appName is empty until setAppInfo is called, and the static fields have no synchronization.
 */
package com.platform.usercenter.common.util;

import android.app.Application;
import android.content.Context;

import com.platform.usercenter.account.ams.helper.AcProcessForegroundMonitor;

import java.util.UUID;

/**
 * 功能描述：生成uuid
 */
public class AcAppHelper {
    private static String logTag = "AcAppUtil";

    private static String appName = "";
    private static int versionCode;

    public static String getAppName() {
        return appName;
    }

    /**
     * Generate uuid string.
     *
     * @return the string
     */
    public static String generateUuid() {
        String uuidStr = UUID.randomUUID().toString();
        // Removing the four dashes leaves 32 hex characters.
        uuidStr = uuidStr.replace("-", "").toLowerCase();
        return uuidStr;
    }

    public static void registerProcessMonitor(Context context) {
        // 初始化Activity生命周期管理
        Application application = (Application) context.getApplicationContext();
        AcProcessForegroundMonitor.getInstance().register(application);
        AcLogUtil.i(logTag, "init...");
    }

    public static void setAppInfo(String app, int appVersionCode) {
        appName = app;
        versionCode = appVersionCode;
    }
}
