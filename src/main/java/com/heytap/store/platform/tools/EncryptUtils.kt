package com.heytap.store.platform.tools

import java.security.MessageDigest

/** Message digests. */
object EncryptUtils {
    @JvmStatic
    fun hash(data: ByteArray?, algorithm: String): ByteArray? {
        if (data == null) return null
        return try { MessageDigest.getInstance(algorithm).digest(data) } catch (e: Exception) { null }
    }

    @JvmStatic
    fun hash(data: String?, algorithm: String): ByteArray? = hash(data?.toByteArray(), algorithm)
}
