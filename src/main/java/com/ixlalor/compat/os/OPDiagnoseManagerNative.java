/*
 * Sets one diagnose level at class load: Integer.MIN_VALUE when Utils.isSupported() is true, 7
 * otherwise.
 */
package com.ixlalor.compat.os;

import com.ixlalor.utils.Utils;

public class OPDiagnoseManagerNative {
    public static int diagnoseLevel;

    static {
        if (Utils.isSupported()) {
            diagnoseLevel = Integer.MIN_VALUE;
        } else {
            diagnoseLevel = 7;
        }
    }
}
