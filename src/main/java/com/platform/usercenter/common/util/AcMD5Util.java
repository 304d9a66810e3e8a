/*
 * Digests a UTF-8 string and returns lowercase hex, two characters per byte, or null when the
 * input is null or the digest fails, rather than throwing. AcBaseRequestBean uses it to produce
 * request signatures.
 */
package com.platform.usercenter.common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The type Md 5 util.
 */
public class AcMD5Util {

    /**
     * 16进制数组
     */
    final static char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 16进制转换，适用于MD5
     *
     * @param bytes bytes
     * @return String
     */
    private static String toHexString(byte[] bytes) {
        int j = 0;
        char[] value = new char[bytes.length * 2];
        for (byte b : bytes) {
            // >> binds tighter than &, and the 0x0f mask drops sign-extension bits; e.g. byte 0xA3
            // (-93) gives indices 10 and 3, written "a3".
            value[j++] = hexDigits[b >> 4 & 0x0f];
            value[j++] = hexDigits[b & 0x0f];
        }

        return new String(value);
    }

    /**
     * 生成MD5摘要，并进行字符的16进制转换
     *
     * @param content 要生成MD5摘要的内容
     * @return String
     */
    public static String md5(String content) {
        // MD5摘要生成结果
        if (content == null) {
            AcLogUtil.e("", "");
            return null;
        }
        byte[] digestResult;
        try {
            MessageDigest alg = MessageDigest.getInstance("");
            // UTF-8 is explicit so the digest does not depend on the platform default charset.
            alg.update(content.getBytes("UTF-8"));
            digestResult = alg.digest();
            if (digestResult == null || digestResult.length <= 0) {
                return null;
            }
            // 字符的16进制转换
            return toHexString(digestResult);

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Failures are logged and fall through to return null.
            AcLogUtil.e("", e + "");
        }

        // 摘要生成失败

        return null;
    }

}
