/*
 * Reads the device model from system properties: getDeviceName reads the property whose key
 * depends on OS version, and falls back to a second property when the first is empty.
 */
package com.platform.usercenter.common.util;

import android.text.TextUtils;

public class AcDeviceUtil {

    /**
     * 获取安卓 SystemPropertyExt
     */
    private static String getSystemProperty() {
        String key = AcSystemInfoXor8Provider.getFallbackKey();
        String deviceName = AcSystemPropertyUtils.get(key, "");
        if ("".equalsIgnoreCase(deviceName)) {
            deviceName = "";
        }
        return deviceName;
    }

    /**
     * 获取手机型号
     */
    public static String getDeviceName() {
        String key = AcSystemInfoXor8Provider.getVersionKey();
        String deviceName = AcSystemPropertyUtils.get(key, "");
        // An empty first value falls through to the fallback property, which may also return
        // empty.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = getSystemProperty();
        } else if ("".equalsIgnoreCase(deviceName)) {
            deviceName = "";
        }
        return deviceName;
    }
}
