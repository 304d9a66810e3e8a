/*
 * Encrypts and decrypts short strings with an RSA key pair in the Android keystore, creating the
 * pair for an alias on first use. Encryption uses the public key and returns Base64 text.
 * Decryption takes that Base64 text, decodes it and applies the private key. Every failure is
 * printed and turned into null.
 */
package com.ixlalor.membership.keystore

import android.util.Base64

import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey

import javax.crypto.Cipher

import kotlin.LazyThreadSafetyMode

object KeyStoreHelper {
    private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    private const val CIPHER_TRANSFORMATION = "RSA/None/PKCS1Padding"
    /**
     * Loaded once, on first access, and shared by all calls.
     */
    private val keyStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        generateKeyStore(ANDROID_KEY_STORE)
    }

    /**
     * 加密
     * @param alias 别名
     */
    fun encrypt2String(alias: String, data: String): String? {
        return encrypt2String(alias, data.toByteArray())
    }

    /**
     * 解密
     * @param alias 别名
     */
    fun decrypt2String(alias: String, encryptedData: String): String? {
        // encryptedData must be the Base64 text produced by encrypt2String, because the private
        // overload decodes it before decrypting.
        return decrypt2String(alias, encryptedData.toByteArray())
    }

    /**
     * 加密
     * @param alias 别名
     */
    fun encrypt2Array(alias: String, data: String): String? {
        // Returns the same Base64 string as encrypt2String.
        return encrypt2String(alias, data.toByteArray())
    }

    private fun decrypt2String(alias: String, encryptedData: ByteArray): String? {
        return try {
            val privateKey =
                getPrivateKey(alias, ANDROID_KEY_STORE, keyStore)
            if (privateKey != null) {
                val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
                // Flag 0 is Base64.DEFAULT, matching the encoder below.
                val decrypted = cipher.doFinal(android.util.Base64.decode(encryptedData, 0))
                String(decrypted)
            } else {
                throw IllegalArgumentException("privateKey failed, and the relevant key was not found！！！")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun encrypt2String(alias: String, data: ByteArray): String? {
        return try {
            val publicKey = getPublicKey(alias, ANDROID_KEY_STORE, keyStore);
            if (publicKey != null) {
                val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                // PKCS#1 v1.5 fits at most the key's byte length minus 11, e.g. 245 bytes for a
                // 2048-bit key; longer input throws and yields null.
                android.util.Base64.encodeToString(cipher.doFinal(data), 0)
            } else {
                throw IllegalArgumentException("publicKey failed, and the relevant key was not found！！！")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
