/*
 * Holds four intent strings and one receiver flag, set once at class initialization. On API 29 or
 * later with Utils.isVersionAtLeast("10.14.0") true, all five are literals; otherwise the strings
 * keep the same literals and the flag is read by reflection.
 */
package com.ixlalor.compat.content;

import android.content.Intent;
import android.os.Build;

import com.ixlalor.utils.Utils;
import com.ixlalor.utils.reflection.FieldReflection;

public class IntentNative {

    public static String userSwitchedAction;
    public static String userIdExtra;
    public static String callPrivilegedAction;
    public static String simStateChangedAction;
    public static int receiverIncludeBackgroundFlag;

    static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isVersionAtLeast("10.14.0")) {
        userSwitchedAction = "android.intent.action.USER_SWITCHED";
        userIdExtra = "android.intent.extra.USER_ID";
        callPrivilegedAction = "android.intent.action.CALL_PRIVILEGED";
        simStateChangedAction = "android.intent.action.SIM_STATE_CHANGED";
        receiverIncludeBackgroundFlag = 0x01000000;
      } else {
          // FALLBACK
        userSwitchedAction = "android.intent.action.USER_SWITCHED";
        userIdExtra = "android.intent.extra.USER_ID";
        callPrivilegedAction = "android.intent.action.CALL_PRIVILEGED";
        simStateChangedAction = "android.intent.action.SIM_STATE_CHANGED";
        // Reads the static Intent field FLAG_RECEIVER_INCLUDE_BACKGROUND with a null receiver and
        // unboxes it; if getFieldValue returns null, intValue() throws NullPointerException, which
        // surfaces as ExceptionInInitializerError and leaves the class unusable.
        receiverIncludeBackgroundFlag = ((Integer) FieldReflection.getFieldValue(FieldReflection.findField(Intent.class, "FLAG_RECEIVER_INCLUDE_BACKGROUND", Integer.TYPE), null)).intValue();
      }
    }
}
