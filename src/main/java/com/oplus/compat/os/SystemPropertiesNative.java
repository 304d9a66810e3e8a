/*
 * Reads a system property through SystemProperties.get on API level L or later, and throws
 * UnSupportedApiVersionException on lower levels. Whatever is thrown inside get goes out through
 * rethrow as an undeclared exception.
 */
package com.oplus.compat.os;

import android.os.SystemProperties;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compat.utils.util.VersionUtils;

public class SystemPropertiesNative {
    public static String get(String key, String defaultValue) {
        try {
            if (VersionUtils.isL()) {
                return SystemProperties.get(key, defaultValue);
            }
            // Thrown inside the try, so this exception is caught and passes through rethrow
            // unchanged.
            throw new UnSupportedApiVersionException("not supported before L");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it on the caller.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
