/*
 * Joins two byte arrays into a new one.
 */
package com.heytap.omas.base.util;

public class ByteArrayUtil {

    protected ByteArrayUtil() {
    }

    /** a followed by b. */
    public static byte[] concat(byte[] a, byte[] b) {
        // The length is the sum; e.g. 12 + 16 gives 28, with b starting at index 12.
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
