/*
 * Encrypts and decrypts strings with AES in CTR mode without padding, always using a 16-byte key
 * built from the key string. encrypt puts a fresh random IV in front of the ciphertext and
 * Base64-encodes the result, which decryptWithBase64 reads when encryptType is 1. Other
 * encryptType values, and the ISO-8859-1 path, use the key bytes as the IV. decrypt tries the
 * Base64 path first and falls back to ISO-8859-1. Any exception is logged at debug level and
 * turned into null.
 */
package com.oplus.nearx.track.internal.utils

import android.annotation.SuppressLint
import android.util.Base64
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    @SuppressLint("GetInstance")
    fun decryptWithBase64(source: String?, key: String, encryptType: Int): String? {
        // A null or empty source, or an empty key, is returned unchanged, so null stays null and
        // no cipher work is done.
        if (source.isNullOrEmpty() || key.isEmpty()) return source
        return runCatching {
            val keyString = key.toByteArray(Charsets.UTF_8)
            val keyByteArray = ByteArray(16)
            // At most 16 UTF-8 key bytes are copied into a zeroed buffer: the key "abc" gives 3
            // bytes followed by 13 zeros, and a 20-byte key loses its last 4 bytes.
            System.arraycopy(keyString, 0, keyByteArray, 0, minOf(keyString.size, 16))
            var encryptBytes = Base64.decode(source, Base64.NO_WRAP)
            val aesKey = SecretKeySpec(keyByteArray, "AES")
            // encryptType 为 1 时，前 16 字节是向量，其余为密文；否则以密钥作为向量
            val iv = if (encryptType == 1) {
                // If the decoded input is shorter than 16 bytes, this copy throws, and runCatching
                // turns that into null.
                encryptBytes.copyOfRange(0, 16).also {
                    encryptBytes = encryptBytes.copyOfRange(16, encryptBytes.size)
                }
            } else keyByteArray
            val ivParameterSpec = IvParameterSpec(iv)
            // With CTR and no padding, the plaintext has exactly as many bytes as the ciphertext.
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            val result = cipher.apply {
                init(Cipher.DECRYPT_MODE, aesKey, ivParameterSpec)
            }.doFinal(encryptBytes)
            String(result, Charsets.UTF_8)
        }.onFailure {
            getLogger().debug(
                "AESUtils", "decryptWithBase64: error=${it.errorStackTrace()}"
            )
        }.getOrNull()
    }

    @SuppressLint("GetInstance")
    fun decryptWithISO8859(source: String, key: String): String? {
        if (source.isEmpty() || key.isEmpty()) return source
        return runCatching {
            // ISO-8859-1 maps chars 0 to 255 one to one onto bytes, so raw ciphertext held in a
            // String converts back to its bytes, and the result is decoded the same way.
            val encryptBytes = source.toByteArray(Charsets.ISO_8859_1)
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            val keyString = key.toByteArray(Charsets.UTF_8)
            val keyByteArray = ByteArray(16)
            System.arraycopy(keyString, 0, keyByteArray, 0, minOf(keyString.size, 16))
            val aesKey = SecretKeySpec(keyByteArray, "AES")
            val ivParameterSpec = IvParameterSpec(keyByteArray)
            cipher.init(Cipher.DECRYPT_MODE, aesKey, ivParameterSpec)
            val result = cipher.doFinal(encryptBytes)
            String(result, Charsets.ISO_8859_1)
        }.onFailure {
            getLogger().debug(
                "AESUtils", "decryptWithISO8859: error=${it.errorStackTrace()}"
            )
        }.getOrNull()
    }

    fun decrypt(source: String, key: String, encryptType: Int): String? {
        // An empty or failed Base64 result falls through to the ISO-8859-1 path on the same
        // source.
        return decryptWithBase64(source, key, encryptType)
            ?.takeIf(CharSequence::isNotEmpty) ?: decryptWithISO8859(source, key)
    }

    /**
     * 生成向量，用于加密或者解密方法的初始化过程
     */
    fun generateIv(): ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }

    @SuppressLint("GetInstance")
    fun encryptWithBase64(source: String, key: String, iv: ByteArray): String? {
        if (source.isEmpty() || key.isEmpty()) return source
        return runCatching {
            val keyString = key.toByteArray(Charsets.UTF_8)
            val keyByteArray = ByteArray(16)
            System.arraycopy(keyString, 0, keyByteArray, 0, minOf(keyString.size, 16))
            val aesKey = SecretKeySpec(keyByteArray, "AES")
            val ivParameterSpec = IvParameterSpec(iv)
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            val encrypt = cipher.apply {
                init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec)
            }.doFinal(source.toByteArray(Charsets.UTF_8)) // 加密
            // The output is the IV followed by the ciphertext: a 16-byte IV plus "hello" gives 21
            // bytes and 28 Base64 chars, the layout decryptWithBase64 reads when encryptType is 1.
            val byteBuffer = ByteBuffer.allocate(iv.size + encrypt.size)
            byteBuffer.put(iv)
            byteBuffer.put(encrypt)
            Base64.encodeToString(byteBuffer.array(), Base64.NO_WRAP)
        }.onFailure {
            getLogger().debug(
                "AESUtils", "encryptWithBase64: error=${it.errorStackTrace()}"
            )
        }.getOrNull()
    }

    fun encrypt(source: String, key: String): String? {
        return encryptWithBase64(
            source = source, key = key, iv = generateIv(),
        )
    }
}
