/*
 * XORs each byte of a string's default-charset encoding with a key and builds a new string from
 * the result. Null or empty input returns "".
 */
package com.heytap.basic.utils;

import android.text.TextUtils;

/**
 * description:异或位运算
 */
public class XORUtils {

    /**
     * 将字符串的每个字节与key异或
     */
    public static String xorBytes(String txt, int key) {
        if (TextUtils.isEmpty(txt)) {
            return "";
        }
        byte[] bytes = txt.getBytes();
        for (int i = 0, size = bytes.length; i < size; i++) {
            // The key is cut down to its low 8 bits. For example, 'A' (0x41) with key 8 gives
            // 0x49, which is 'I'.
            bytes[i] ^= key;
        }
        return new String(bytes);
    }

    /**
     * 使用默认KEY值
     * @param text 异或加密
     * @return 加密后字符串
     */
    public static String xorWithDefaultKey(String text){
        // The default key is 8.
        return xorBytes(text,8);
    }
}
