/*
 * Sets the password type settings key once at class load. Both branches of the SDK and
 * Utils.isSupported() check assign the same string, "lockscreen.password_type".
 */
package com.ixlalor.compat.widget;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class LockPatternUtilsNative {

    public static String passwordTypeKey;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
            // no special adaptation
            passwordTypeKey = "lockscreen.password_type";
        } else {
            // no special adaptation
            passwordTypeKey = "lockscreen.password_type";
        }
    }

}
