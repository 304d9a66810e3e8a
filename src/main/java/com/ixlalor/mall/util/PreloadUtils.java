/*
 * Returns URL strings for a given index from the preloadInfo native library, loaded on first use
 * of the class.
 */
package com.ixlalor.mall.util;

public class PreloadUtils {

    static {
        System.loadLibrary("preloadInfo");
    }

    public static native String[] getPreLoadUrls(int index);
}
