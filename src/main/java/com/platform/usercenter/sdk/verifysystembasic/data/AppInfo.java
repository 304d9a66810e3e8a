/*
 * Converts an app description, made of a package name and an integer version, to and from JSON
 * text with org.json. fromGson reads only the two plain keys and keeps the field defaults when a
 * key is missing. toJson writes those keys plus two extra entries whose names come from
 * ConstantProvider, so its output carries more than fromGson reads back.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.sdk.verifysystembasic.utils.ConstantProvider;
import com.platform.usercenter.tools.log.UCLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AppInfo {
    private static final String CONST_APP_VERSION = "appVersion";
    private static final String CONST_PACKAGE_NAME = "packageName";
    public int appVersion;
    public String packageName;

    /**
     * Returns null for null or empty text and for text that is not a JSON object. A missing or
     * null key leaves packageName null or appVersion 0.
     */
    public static AppInfo fromGson(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        AppInfo appInfo = new AppInfo();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!jSONObject.isNull(CONST_PACKAGE_NAME) && jSONObject.get(CONST_PACKAGE_NAME) != JSONObject.NULL) {
                appInfo.setPackageName(jSONObject.getString(CONST_PACKAGE_NAME));
            }
            if (!jSONObject.isNull(CONST_APP_VERSION) && jSONObject.get(CONST_APP_VERSION) != JSONObject.NULL) {
                try {
                    // The version is read as a string and then parsed, so 12 and "12" both give
                    // 12. A value like "1.2" throws, is logged, and leaves appVersion at 0.
                    appInfo.setAppVersion(Integer.parseInt(jSONObject.getString(CONST_APP_VERSION)));
                } catch (Exception e) {
                    UCLogUtil.logException(e);
                }
                return appInfo;
            }
            return appInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            // The package name goes under a ConstantProvider key as well as under packageName, and
            // a second ConstantProvider key gets an empty string.
            jSONObject.put(ConstantProvider.getProviderNameAppCodXor8(), appInfo.getPackageName());
            jSONObject.put(ConstantProvider.getProviderSecreXor8(), "");
            jSONObject.put(CONST_PACKAGE_NAME, appInfo.getPackageName());
            jSONObject.put(CONST_APP_VERSION, appInfo.getAppVersion());
            return jSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getAppVersion() {
        return this.appVersion;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
