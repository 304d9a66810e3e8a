/*
 * Verifies SHA256withECDSA signatures with an EC public key given as hex-encoded X.509 bytes, and
 * gives false on any failure.
 */
package com.oplus.baselib.utils

import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** Signature checks of downloaded files. */
object SecurityUtils {
    /** SHA256withECDSA with an X.509 public key given in hex. */
    object ECDSA {
        fun verify(data: ByteArray, signature: ByteArray, publicKeyHex: String): Boolean = try {
            // Reads two hex characters per byte; an odd length drops the last character, and a
            // non-hex character throws. That error is caught, so the result is false.
            val keyBytes = ByteArray(publicKeyHex.length / 2) { publicKeyHex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(keyBytes))
            Signature.getInstance("SHA256withECDSA").run {
                initVerify(key)
                update(data)
                verify(signature)
            }
        } catch (e: Exception) {
            false
        }
    }
}
