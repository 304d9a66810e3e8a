/*
 * Caches, once at class load, whether persist.sys.assert.panic equals "true". A null or any other
 * value gives false.
 */
package com.ixlalor.compat.util;

import com.ixlalor.compat.os.SystemPropertiesNative;

public class BoostFrameworkNative {
    private static final boolean assertPanicEnabled = "true".equals(SystemPropertiesNative.getProperty("persist.sys.assert.panic"));
}
