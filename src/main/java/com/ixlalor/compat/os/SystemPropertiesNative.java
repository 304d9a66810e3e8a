/*
 * Reads system properties by key, choosing on each call between SystemPropertiesWrapper,
 * reflection on the hidden android.os.SystemProperties class, or an OPRuntimeException. The
 * variant with a default first hands the call to the same-named class in the imported compat
 * package when VersionUtils reports it supported. Both methods then apply the same platform checks
 * in the same order.
 */
package com.ixlalor.compat.os;

import android.os.Build;

import com.ixlalor.compat.exception.OPRuntimeException;
import com.ixlalor.inner.os.SystemPropertiesWrapper;
import com.ixlalor.utils.Utils;
import com.ixlalor.utils.reflection.ClassReflection;
import com.ixlalor.utils.reflection.MethodReflection;
import com.oplus.compat.utils.util.VersionUtils;

public class SystemPropertiesNative {
    public static String getProperty(String key) {
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.Q && Utils.isSupported()) {
            return SystemPropertiesWrapper.get(key);
        }
        // Reached only when the wrapper path was not taken. For example, SDK 27 meets this
        // condition and throws, while SDK 26, SDK 28, or any SDK of Q and above with
        // Utils.isSupported() false skips it and uses reflection.
        if ((i < Build.VERSION_CODES.Q || Utils.isSupported()) && i != Build.VERSION_CODES.P && i != Build.VERSION_CODES.O) {
            throw new OPRuntimeException("not Supported");
        }
        // Older platforms: call the hidden android.os.SystemProperties via reflection.
        return (String) MethodReflection.invokeMethod(MethodReflection.findMethod(ClassReflection.loadClass("android.os.SystemProperties"), "get", String.class), null, key);
    }

    public static String getPropertyWithDefault(String key, String def) {
        if (VersionUtils.isOplusCompatSupported()) {
            return com.oplus.compat.os.SystemPropertiesNative.get(key, def);
        }
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.Q && Utils.isSupported()) {
            return SystemPropertiesWrapper.get(key, def);
        }
        if ((i < Build.VERSION_CODES.Q || Utils.isSupported()) && i != Build.VERSION_CODES.P && i != Build.VERSION_CODES.O) {
            throw new OPRuntimeException("not Supported");
        }
        return (String) MethodReflection.invokeMethod(MethodReflection.findMethod(ClassReflection.loadClass("android.os.SystemProperties"), "get", String.class, String.class), null, key, def);
    }
}
