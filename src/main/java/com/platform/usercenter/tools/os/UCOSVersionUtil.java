package com.platform.usercenter.tools.os;

/** Vendor OS version code; 0 on a device without the vendor OS. */
public final class UCOSVersionUtil {
    private UCOSVersionUtil() {
    }

    public static int getOSVersionCode() {
        return 0;
    }
}
