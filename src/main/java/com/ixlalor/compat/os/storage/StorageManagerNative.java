/*
 * Exposes a maximum volume count of 256, set in the static initializer when the class is first
 * loaded.
 */
package com.ixlalor.compat.os.storage;

import android.os.Build;

import com.ixlalor.utils.Utils;

import java.util.HashMap;

public class StorageManagerNative {
    private static HashMap diskMap = new HashMap();
    public static int maxVolumeCount;
    private static HashMap volumeMap = new HashMap();

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isSupported()) {
            maxVolumeCount = 256;
        } else {
            maxVolumeCount = 256;
        }
    }
}
