package com.ixlalor.mall.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES encryption of the personal values the store API takes encrypted (phone, e-mail,
 * IMEI, SN), as Base64 (NO_WRAP). The app's key comes from the native key store (AesKeyUtils);
 * when it can't be loaded there is no key and the result is null.
 */
object AesHelper {

    private fun appKey(): String? = try {
        AesKeyUtils.getAesKey()?.takeIf { it.isNotEmpty() }
    } catch (e: Throwable) {
        null
    }

    /**
     * Encrypts with the app's key (AES/ECB/PKCS5, the key store gives no IV); null when there is
     * no key or encryption fails.
     */
    @JvmStatic
    fun encrypt(content: String): String? {
        val key = appKey() ?: return null
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
            Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }

    /** Encrypts with the given key and IV (16/24/32-byte key, 16-byte IV); null on failure. */
    @JvmStatic
    fun encrypt(content: String, key: String?, iv: String?): String? {
        if (key.isNullOrEmpty() || iv.isNullOrEmpty()) return null
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
                IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
            )
            Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }
}
