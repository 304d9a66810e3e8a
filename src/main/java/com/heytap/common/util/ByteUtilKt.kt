/*
 * Converts bytes to UTF-8 text, and parses hex strings into bytes, giving null for an empty
 * string.
 */
package com.heytap.common.util

import java.nio.charset.Charset

fun bytesToString(by: ByteArray): String {
    val forName = Charset.forName("utf-8")
    return String(by, forName)
}

fun hexToBytes(src: String): ByteArray? {
    if (src.isEmpty()) {
        return null
    }
    // Each pair of hex digits makes one byte, so "abc" gives one byte 0xAB and the odd trailing
    // digit is dropped; a non-hex character throws NumberFormatException.
    val byteArray = ByteArray(src.length / 2)
    for (i in 0 until src.length / 2) {
        val high = src.substring(i * 2, i * 2 + 1).toInt(16)
        val low = src.substring(i * 2 + 1, i * 2 + 2).toInt(16)
        byteArray[i] = (high * 16 + low).toByte()
    }
    return byteArray
}
