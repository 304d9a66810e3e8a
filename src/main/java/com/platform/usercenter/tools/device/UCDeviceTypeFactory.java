/*
 * Classifies the device by checking for a hinge-angle sensor feature first and then the screen
 * size class.
 */
package com.platform.usercenter.tools.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/** The device form: "Mobile", "Pad" (large screen) or "foldPhone". */
public final class UCDeviceTypeFactory {
    private UCDeviceTypeFactory() {
    }

    public static String getDeviceType(Context context) {
        if (context == null) return "Mobile";
        PackageManager pm = context.getPackageManager();
        // The hinge check comes first, so a foldable with a large screen is "foldPhone", not
        // "Pad".
        if (pm.hasSystemFeature("android.hardware.sensor.hinge_angle")) return "foldPhone";
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // LARGE and XLARGE give "Pad"; small, normal and undefined give "Mobile".
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Pad" : "Mobile";
    }
}
