package com.oplus.nearx.track.internal.utils

fun isIpAddress(addr: String?): Boolean {
    return addr?.let {
        IpPattern.addressPattern().matcher(it).matches()
    } ?: false
}

fun isIpIgnoringWhitespace(ip: String?): Boolean {
    return ip?.replace(Regex("\\s"), "")?.let { ipNoWs ->
        IpPattern.ipPattern().matcher(ipNoWs).let { return it.matches() }
    } ?: false
}

/**
 * Parses a dotted IPv4 string into its 4 address bytes.
 *
 * @param src the address string
 * @return the 4 address bytes, or null if `src` is not a valid address
 */
fun parseIpv4(src: String): ByteArray? {

    val dst = ByteArray(4)

    if (src.isEmpty() || src.length > 15) {
        return null
    }
    var octet = 0
    var current = 0L
    val bytegroups = 4
    var i = 0
    while (i < src.length) {
        val c = src[i]
        if (c == '.') {
            if (current < 0 || current > 255 || octet == bytegroups - 1) {
                return null
            }
            dst[octet++] = (current and 255L).toByte()
            current = 0L
        } else {
            val cur = Character.digit(c, 10)
            if (cur < 0) {
                return null
            } else {
                current = current * 10 + cur
            }
        }
        ++i
    }

    // the last part fills all bytes that were not given as separate parts
    if (src.endsWith('.') || current < 0 || current >= 1L shl 8 * (bytegroups - octet)) {
        return null
    }

    when (octet) {
        0 -> {
            dst[0] = ((current shr 24) and 0xff).toByte()
            dst[1] = ((current shr 16) and 0xff).toByte()
            dst[2] = ((current shr 8) and 0xff).toByte()
            dst[3] = ((current shr 0) and 0xff).toByte()

        }
        1 -> {
            dst[1] = ((current shr 16) and 0xff).toByte()
            dst[2] = ((current shr 8) and 0xff).toByte()
            dst[3] = ((current shr 0) and 0xff).toByte()
        }
        2 -> {
            dst[2] = ((current shr 8) and 0xff).toByte()
            dst[3] = ((current shr 0) and 0xff).toByte()
        }
        3 -> {
            dst[3] = ((current shr 0) and 0xff).toByte()
        }
        else -> {
        }
    }
    return dst
}
