/*
 * Builds a colon-separated hex fingerprint of an installed package's first signing certificate. It
 * looks the package up through the shared application context and hashes the certificate bytes
 * with the requested algorithm, and every failure path ends in an empty string.
 */
package com.heytap.login.utils

import android.content.pm.Signature
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.ConvertUtils
import com.heytap.store.platform.tools.EncryptUtils

object Utils {
    private fun getPackageSignatures(packageName: String?): Array<Signature>? {
        if (packageName.isNullOrBlank()) {
            return null
        }
        // Any exception from the lookup is printed and becomes null, which getSignatureHash turns
        // into an empty string.
        return try {
            ContextGetterUtils.getContext().packageManager.getPackageInfo(packageName, 64)?.signatures
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun getSignatureHash(packageName: String, algorithm: String): String? {
        if (packageName.isBlank()) {
            return ""
        }
        val signatures = getPackageSignatures(packageName)
        // Only signatures[0] is hashed, even when the package reports several.
        return if (!signatures.isNullOrEmpty()) {
            // The lookbehind inserts a colon before each hex pair that follows another pair, so
            // "AB12CD" becomes "AB:12:CD".
            ConvertUtils.bytesToHexString(
                EncryptUtils.hash(
                    signatures[0].toByteArray(),
                    algorithm
                )
            )?.replace(Regex("(?<=[0-9A-Fa-f]{2})[0-9A-Fa-f]{2}"), ":$0")
        } else {
            ""
        }
    }

    fun getPackageMd5(packageName: String): String {
        return getSignatureHash(packageName, "MD5") ?: ""
    }
}
