/*
 * Holds app-op code constants fixed once in a static initializer. Three codes get the same values
 * on both branches; only opRunInBackground differs. It is a literal when running on Android Q or
 * later with Utils.isSupported() true; otherwise it is read by reflection from AppOpsManager's
 * static OP_RUN_IN_BACKGROUND field.
 */
package com.ixlalor.compat.app;

import android.app.AppOpsManager;
import android.os.Build;

import com.ixlalor.utils.Utils;
import com.ixlalor.utils.reflection.FieldReflection;

public class AppOpsManagerNative {
    public static int opCodeFirst;
    public static int opCodeSecond;
    public static int opCodeThird;
    public static int opRunInBackground;

    public AppOpsManagerNative() {
    }

    static {
        // Both conditions must hold; an older SDK alone sends execution to the reflective branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
            opCodeFirst = 0xf;
            opCodeSecond = 0xe;
            opCodeThird = 0x14;
            opRunInBackground = 0x3f;
        } else {
            opCodeFirst = 0xf;
            opCodeSecond = 0xe;
            opCodeThird = 0x14;
            // Read the hidden op code from the framework
            opRunInBackground = (Integer) FieldReflection.getFieldValue(FieldReflection.findField(AppOpsManager.class, "OP_RUN_IN_BACKGROUND", Integer.TYPE), (Object) null);
        }
    }

    public static final class PackageOpsNative {
    }

    public static final class OpEntryNative {
    }
}
