/*
 * Returns a key string supplied by native code from the aesString library, which loads on first
 * use of the class.
 */
package com.ixlalor.mall.util;

public class AesKeyUtils {

    static {
        System.loadLibrary("aesString");
    }

    public static String getAesKey() {
        return getNativeAesKey();
    }


    private static native String getNativeAesKey();
}
