/*
 * Holds property keys as encoded strings and decodes each through XORUtils.xorWithDefaultKey. The
 * two static fields are decoded once at class load, while each getter decodes again on every call.
 */
package com.heytap.basic.utils.system;

import com.heytap.basic.utils.XORUtils;

public class SystemInfoXor8Provider {

    private static final String encodedValueA = XORUtils.xorWithDefaultKey("kge&gxd}{&g{&Gxd}{J}adl");
    private static final String encodedValueB = XORUtils.xorWithDefaultKey("om|Gxd}{G[^MZ[AGF");

    public static String getSystemPropertyKeyA() {
        return XORUtils.xorWithDefaultKey("zg&j}adl&~mz{agf&g|i");
    }

    public static String getSystemPropertyKeyB() {
        return XORUtils.xorWithDefaultKey("zg&xzgl}k|&fiem");
    }

    /**
     * OSVersionUtil reads this key first and the next one as its fallback.
     */
    public static String getOsVersionPropertyKey() {
        return XORUtils.xorWithDefaultKey("zg&j}adl&~mz{agf&gxd}{zge");
    }

    public static String getOsVersionFallbackKey() {
        return XORUtils.xorWithDefaultKey("zg&j}adl&~mz{agf&gxxgzge");
    }
}
