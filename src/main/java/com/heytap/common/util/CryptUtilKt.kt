/*
 * Computes MD5 digests as 32-character lowercase hex, first encoding strings with the platform
 * default charset; an empty string is returned if MD5 is unavailable.
 */
package com.heytap.common.util

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 计算[input]字符串的MD5散列值,并返回以小写字母组成的十六进制字符串表示(32位)
 */
fun md5(input: String): String {
    val bytes: ByteArray = input.toByteArray(charset = Charset.defaultCharset())
    return md5Hex(bytes)
}

/**
 * 计算[data]的MD5散列值,并返回以小写字母组成的十六进制字符串表示(32位)
 */
fun md5Hex(data: ByteArray): String {
    val digest = try {
        MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }
    digest.update(data)
    val byteDigest = digest.digest()
    val stringBuffer = StringBuilder()
    for (b in byteDigest) {
        // Masking turns the signed byte into 0..255, and values below 16 get a leading zero so
        // every byte gives two digits, e.g. 0x0A becomes "0a".
        val i: Int = b.toInt() and 0xff
        if (i < 0x10) {
            stringBuffer.append("0")
        }
        stringBuffer.append(Integer.toHexString(i))
    }
    return stringBuffer.toString()
}
