/*
 * Holds update engine constants in two nested classes, each filled by its own static initializer
 * when that class is first used: the success error code, and the status codes for idle,
 * downloading, verifying, finalizing and reboot-needed.
 */
package com.ixlalor.compat.os;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class UpdateEngineNative {

    public static final class ErrorCodeConstantsNative {
        public static int successCode;

        static {
            // successCode is 0 on every path, so callers compare a reported error code against
            // this field rather than a literal.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isSupported()) {
                successCode = 0;
            } else {
                successCode = 0;
            }
        }
    }

    /**
     * Update engine status codes. Values 1 and 2 are not mapped, so a status outside these fields
     * matches none of them.
     */
    public static final class UpdateStatusConstantsNative {
        public static int downloadingStatus;
        public static int finalizingStatus;
        public static int idleStatus;
        public static int rebootNeededStatus;
        public static int verifyingStatus;

        static {
            // Compare a reported status with these fields using ==. For example, a status of 4
            // equals verifyingStatus.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isSupported()) {
                idleStatus = 0;
                downloadingStatus = 3;
                verifyingStatus = 4;
                finalizingStatus = 5;
                rebootNeededStatus = 6;
            } else {
                idleStatus = 0;
                downloadingStatus = 3;
                verifyingStatus = 4;
                finalizingStatus = 5;
                rebootNeededStatus = 6;
            }
        }
    }
}
