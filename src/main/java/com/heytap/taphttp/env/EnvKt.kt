/*
 * Decodes byte arrays as UTF-8 text, and JvmName keeps the Java facade class named EnvKt.
 */
@file:JvmName("EnvKt")

package com.heytap.taphttp.env

import java.nio.charset.Charset

fun decodeBytes(bs: ByteArray): String {
    return decodeUtf8(bs)
}

private fun decodeUtf8(by: ByteArray): String {
    return String(by, Charset.forName("utf-8"))
}
