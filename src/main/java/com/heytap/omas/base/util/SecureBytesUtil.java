/*
 * Turns bytes into lowercase hex text, two digits per byte.
 */
package com.heytap.omas.base.util;

public final class SecureBytesUtil {

    private SecureBytesUtil() {
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask & 0xff makes negative bytes 0–255, so -1 gives "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
