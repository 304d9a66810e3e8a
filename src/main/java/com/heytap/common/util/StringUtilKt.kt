package com.heytap.common.util

/**
 * determine whether [IPV4([String])] address string
 *
 * @param ipv4 ipv4 char
 * @return true if it is ipv4
 */
fun isIpv4(ipv4: String?): Boolean {
    ipv4 ?: return false
    // Whitespace anywhere is stripped before matching; isIpv6 does not strip.
    return IpPattern.ipv4Pattern.matcher(ipv4.replace("\\s".toRegex(), "")).matches()
}

/** Checks ip address */
fun isIpAddress(ipv4: String?): Boolean {
    return isIpv4(ipv4) || isIpv6(ipv4)
}

/** Checks ipv6 address */
fun isIpv6(ipv6: String?): Boolean {
    ipv6 ?: return false
    return IpPattern.ipv6Pattern.matcher(ipv6).matches()
}

/**
 * ip address to bytes
 *
 * @param ipv4 ipv4 char
 * @return bytes If it is not the width of IPV4，then return null
 */
fun ipv4ToBytes(ipv4: String): ByteArray? {
    // The 15-char cap also keeps value far below Long overflow.
    val limit = 255L
    val maxIpv4Len = 15
    val result = ByteArray(4)

    val length = ipv4.length
    if (length == 0 || length > maxIpv4Len) {
        return null
    }

    var dots = 0
    var value: Long = 0

    for (i in 0 until length) {
        val c = ipv4[i]
        if (c == '.') {
            if (value < 0 || value > limit || dots == 3) {
                return null
            }
            // Each dotted part must fit in one byte and at most three dots are allowed.
            result[dots] = (value and 0xFFL).toByte()
            value = 0
            ++dots
        } else {
            val octetValue = Character.digit(c, 10)
            if (octetValue < 0) {
                return null
            }
            value = value * 10 + octetValue
        }
    }
    // The last part fills all remaining bytes, so it must fit in (4 - dots) bytes.
    if (value < 0 || value >= 1L shl ((4 - dots) * 8)) {
        return null
    }

    //
    // Process remainder of IP address
    //
    when (dots) {
        // Example: "167772161" with no dots gives 10.0.0.1.
        0 -> {
            result[0] = (value shr 24 and 0xFFL).toByte()
            result[1] = (value shr 16 and 0xFFL).toByte()
            result[2] = (value shr 8 and 0xFFL).toByte()
            result[3] = (value shr 0 and 0xFFL).toByte()
        }

        1 -> {
            result[1] = (value shr 16 and 0xFFL).toByte()
            result[2] = (value shr 8 and 0xFFL).toByte()
            result[3] = (value shr 0 and 0xFFL).toByte()
        }

        2 -> {
            result[2] = (value shr 8 and 0xFFL).toByte()
            result[3] = (value shr 0 and 0xFFL).toByte()
        }

        3 -> {
            result[3] = (value shr 0 and 0xFFL).toByte()
        }
    }

    return result
}
