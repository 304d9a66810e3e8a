/*
 * Sets a phone service name and two phone type numbers once at class load. Both branches of the
 * SDK and version check assign the same values: "phone", 0 and 1.
 */
package com.ixlalor.compat.telephony;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class PhoneConstantsNative {

    public static String phoneServiceName;

    public static int phoneTypeNone;

    public static int phoneTypeGsm;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isVersionAtLeast("10.14.0")) {
            phoneServiceName = "phone";
            phoneTypeNone = 0;
            phoneTypeGsm = 1;
        } else {
            phoneServiceName = "phone";
            phoneTypeNone = 0;
            phoneTypeGsm = 1;
        }
    }
}
