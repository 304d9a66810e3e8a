/*
 * Sets one input source flag once at class load. It is Integer.MIN_VALUE when the SDK is Q or
 * later and Utils.isSupported() holds, otherwise 268435456.
 */
package com.ixlalor.compat.view;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class InputDeviceNative {

    public static int inputSourceFlag;

    static{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
            inputSourceFlag = Integer.MIN_VALUE;
        } else {
            inputSourceFlag = 268435456;
        }
    }

}
