package com.heytap.omas.core.util;

/** The name the cipher classes use for {@link com.heytap.omas.base.util.ByteArrayUtil}. */
public class ByteArrayUtil extends com.heytap.omas.base.util.ByteArrayUtil {

    private ByteArrayUtil() {
    }
}
