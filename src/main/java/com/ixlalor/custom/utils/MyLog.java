/*
 * Caches whether persist.sys.assert.panic equals "true", in a flag visible to subclasses and to
 * this package.
 */
package com.ixlalor.custom.utils;

import com.ixlalor.compat.os.SystemPropertiesNative;

public class MyLog {
    protected static final boolean debugEnabled = "true".equals(SystemPropertiesNative.getProperty("persist.sys.assert.panic"));
}
