/*
 * Reads a system property once at class load into a private flag.
 */
package com.ixlalor.sdk.upgradecenter.utils;

import com.ixlalor.compat.os.SystemPropertiesNative;

public class UpgradeCenterUtils {
    /**
     * True only when the property is exactly "true"; a null value gives false.
     */
    private static final boolean assertPanicEnabled = "true".equals(SystemPropertiesNative.getProperty("persist.sys.assert.panic"));
}
