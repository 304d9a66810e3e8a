package com.ixlalor.sdk.utils;

import android.os.Build;

public class OpConnor
{
    /**
     * Holds no state. The static block only reads Build.DEBUG_ONEPLUS into a local.
     */
    static
    {
        boolean bDebug = debugOnePlus();
    }

    /** Build.DEBUG_ONEPLUS exists only on OnePlus builds of Android; elsewhere it reads as false. */
    private static boolean debugOnePlus()
    {
        try {
            return Build.class.getField("DEBUG_ONEPLUS").getBoolean(null);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
