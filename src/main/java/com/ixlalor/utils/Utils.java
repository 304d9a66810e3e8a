/*
 * Decides whether the device supports this code by comparing the version in a system property with
 * a required version string. The property is read through reflection on
 * android.os.SystemProperties. Both the property value and the final answer are kept in static
 * fields after the first read.
 */
package com.ixlalor.utils;

import com.ixlalor.utils.reflection.ClassReflection;
import com.ixlalor.utils.reflection.MethodReflection;

import java.lang.reflect.Method;

public class Utils {
    private static String supportVersion = null;
    private static String version = "10.11.0";

    private static boolean supported;

    private static boolean initialized;
    public static boolean isSupported() {
        if (initialized) {
            return supported;
        }
        // The result is computed on the first call and returned from the cached fields after that.
        supported = isVersionAtLeast(version);
        initialized = true;

        return supported;
    }

    /**
     * @param verStr: the versionName, eg:10.11.11
     */
    public static boolean isVersionAtLeast(String verStr) {
        Class systemProperties = ClassReflection.loadClass("android.os.SystemProperties");

        if (supportVersion == null) {
            Method getMethod = MethodReflection.findMethod(systemProperties, "get", String.class);
            // The property is read only while supportVersion is still null. If the call returns
            // null, the split below throws, the catch returns false, and the next call reads the
            // property again.
            supportVersion = (String) MethodReflection.invokeMethod(getMethod, null, "ro.sys.oneplus.support");
        }

        if ("" == supportVersion) {
            return false;
        }
        try {
            String[] ourVersions = verStr.split("\\.");
            String[] versions = supportVersion.split("\\.");

            // Parts are compared left to right as integers. For example, "10.12" against "10.11.0"
            // returns true at index 1 because 12 > 11. "10.11" against "10.11.0" returns false at
            // index 2, because the device version runs out first.
            for (int i = 0;i < ourVersions.length || i < versions.length; i++) {
                // one version has run out of parts: the longer one is the higher one
                if (i >= ourVersions.length || i >= versions.length) {
                    if (i < ourVersions.length) {
                        return false;
                    }
                    if (i < versions.length) {
                        return true;
                    }
                } else {
                    if (Integer.parseInt(versions[i]) < Integer.parseInt(ourVersions[i])) {
                        return false;
                    } else if (Integer.parseInt(versions[i]) > Integer.parseInt(ourVersions[i])) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            // A part that is not a number makes parseInt throw, which gives false.
            return false;
        }

        // Every part compared equal and both versions had the same length, so the versions are
        // equal and count as supported.
        return true;
    }
}
