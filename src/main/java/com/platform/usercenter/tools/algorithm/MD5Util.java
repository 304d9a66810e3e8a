/*
 * Hashes text to a 32-character lower-case hex MD5 string.
 */
package com.platform.usercenter.tools.algorithm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class MD5Util {
    private MD5Util() {
    }

    /** Lower-case hex MD5 of the UTF-8 text; "" for null or on failure. */
    public static String md5(String text) {
        if (text == null) return "";
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // b & 0xff gives 0–255, so byte -1 becomes 255 and prints "ff"; each of the 16 digest
            // bytes adds two digits.
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
