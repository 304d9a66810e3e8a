/*
 * Native entry point into the diff-update library, loaded when the class initializes.
 */
package com.ixlalor.mall.util;

public class PatchUtils {

    static {
        System.loadLibrary("diff-update");
    }

    //合并差分包文件
    public static native int patch( String oldApk, String newApk, String patch);

}
