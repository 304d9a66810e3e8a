/*
 * Supplies two broadcast intent action strings, which the static initializer assigns once. Both
 * branches of the SDK and version check assign identical strings, so the values depend on neither
 * the platform level nor Utils.isVersionAtLeast.
 */
package com.ixlalor.compat.telephony;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class TelephonyIntentsNative {

    public static String defaultDataSubscriptionChangedAction;

    public static String serviceStateAction;

    static{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isVersionAtLeast("10.14.0")) {
            // no special adaptation
            defaultDataSubscriptionChangedAction = "android.intent.action.ACTION_DEFAULT_DATA_SUBSCRIPTION_CHANGED";
            serviceStateAction = "android.intent.action.SERVICE_STATE";
        } else {
            // no special adaptation
            defaultDataSubscriptionChangedAction = "android.intent.action.ACTION_DEFAULT_DATA_SUBSCRIPTION_CHANGED";
            serviceStateAction = "android.intent.action.SERVICE_STATE";
        }
    }
}
