package com.platform.usercenter.tools.algorithm;

/**
 * Stand-in for the tools library's XOR decoder of encoded literals. It decodes nothing:
 * the text comes back unchanged.
 */
public final class XORUtils {
    private XORUtils() {
    }

    public static String a(String text, int key) {
        return text == null ? "" : text;
    }
}
