/*
 * Holds Wi-Fi hotspot constants in static fields filled once by the static initializer on first
 * class use: a settings key, the hotspot state-change broadcast action, and the enabled and
 * disabled state codes.
 */
package com.ixlalor.compat.net.wifi;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class WifiManagerNative {
    public static String apStateChangedAction;
    public static int apStateDisabled;
    public static int apStateEnabled;
    public static String stateSettingKey;

    static {
        // Callers read these fields instead of literals, so only this block needs editing if a
        // branch's values change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isSupported()) {
            stateSettingKey = "wifi_state";
            apStateChangedAction = "android.net.wifi.WIFI_AP_STATE_CHANGED";
            // 13 is reported as enabled and 11 as disabled; compare the hotspot state extra
            // against these fields.
            apStateEnabled = 13;
            apStateDisabled = 11;
        } else {
            stateSettingKey = "wifi_state";
            apStateChangedAction = "android.net.wifi.WIFI_AP_STATE_CHANGED";
            apStateEnabled = 13;
            apStateDisabled = 11;
        }
    }
}
