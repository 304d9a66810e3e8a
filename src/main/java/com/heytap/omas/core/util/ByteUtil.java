package com.heytap.omas.core.util;

/** The name the response handler uses for {@link com.heytap.omas.base.util.ByteArrayUtil}. */
public final class ByteUtil {

    private ByteUtil() {
    }

    public static byte[] merge(byte[] a, byte[] b) {
        return com.heytap.omas.base.util.ByteArrayUtil.concat(a, b);
    }
}
