/*
 * Provides string keys for maximum charging current, maximum charging voltage and charging status,
 * assigned once in the static initializer on first class use.
 */
package com.ixlalor.compat.os;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class BatteryManagerNative {
    public static String chargingStatusKey;
    public static String maxChargingCurrentKey;
    public static String maxChargingVoltageKey;

    static {
        // Only chargingStatusKey depends on this test; it becomes "DummyString" when the SDK is at
        // least Q and Utils.isSupported() is true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isSupported()) {
            maxChargingCurrentKey = "max_charging_current";
            maxChargingVoltageKey = "max_charging_voltage";
            chargingStatusKey = "fastcharge_status";
        } else {
            maxChargingCurrentKey = "max_charging_current";
            maxChargingVoltageKey = "max_charging_voltage";
            chargingStatusKey = "DummyString";
        }
    }
}
