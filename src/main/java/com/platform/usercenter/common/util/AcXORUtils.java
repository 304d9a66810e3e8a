/*
 * XORs every byte of a string's default-charset encoding with one key and decodes the result with
 * the same charset; null or empty input returns an empty string.
 */
package com.platform.usercenter.common.util;

import android.text.TextUtils;

public class AcXORUtils {
    public static String xorWithDefaultKey(String string) {
        return xorWithKey(string, 8);
    }

    public static String xorWithKey(String string, int key) {
        if (TextUtils.isEmpty(string)) return "";
        byte[] buffer = string.getBytes();
        final int length = buffer.length;
        for (int i = 0; i < length; i++) {
            // The compound assignment narrows key to a byte, so only its low 8 bits matter; with
            // key 8 each byte flips bit 3, e.g. 0x41 becomes 0x49.
            buffer[i] ^= key;
        }
        return new String(buffer);
    }
}
