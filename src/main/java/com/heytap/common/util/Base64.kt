/*
 * Wraps the platform Base64 encoder for strings, and null or empty input gives null.
 */
package com.heytap.common.util

object Base64 {
    fun encode(pass: String?): String? {
        var pass = pass
        if (pass == null || pass.isEmpty()) return null

        try {
            // If encoding fails, pass still holds the input, which is then returned.
            pass = android.util.Base64.encodeToString(pass.toByteArray(), android.util.Base64.DEFAULT)
        } catch (throwable: Throwable) {
            // ignore the cause
        }

        return pass
    }
}
