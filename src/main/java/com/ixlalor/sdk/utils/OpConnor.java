package com.ixlalor.sdk.utils;

import android.os.Build;

public class OpConnor
{
    /**
     * Holds no state. The static block only reads Build.DEBUG_ONEPLUS into a local.
     */
    static
    {
        boolean bDebug = Build.DEBUG_ONEPLUS;
    }
}
