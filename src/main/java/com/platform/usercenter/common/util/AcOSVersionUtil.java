/*
 * Looks up a class and a no-argument method by names from AcSystemInfoXor8Provider through
 * reflection, calls it, and returns its int result as the OS version; any exception, including a
 * non-Integer result, leaves 0.
 */
package com.platform.usercenter.common.util;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;

public class AcOSVersionUtil {

    public static int getOsVersion() {
        int versionInt = 0;
        try {
            @SuppressLint("PrivateApi") Class versionClass = Class.forName(AcSystemInfoXor8Provider.getPrimaryKey());
            @SuppressLint("PrivateApi")  Method method = versionClass.getDeclaredMethod(AcSystemInfoXor8Provider.getSecondaryKey());
            // The Class object is passed as receiver; for a static method the receiver is ignored.
            Object object = method.invoke(versionClass);
            versionInt = (int) object;
        } catch (Exception e) {
        }
        return versionInt;
    }
}
