/*
 * Loads android.os.FileUtils by name through RefClass into a private static field of a private
 * holder class.
 */
package com.oplus.compat.os;

import com.oplus.utils.reflect.RefClass;

public class FileUtilsNative {

    private static class ReflectInfo {

        private static Class fileUtilsClass = RefClass.loadByName(ReflectInfo.class, "android.os.FileUtils");

        private ReflectInfo() {
        }
    }
}
