package com.oplus.nearx.track.internal.ext

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// Bytes of the track upload requests: the signed bytes, their digest, the gzipped message and its AES encryption.

/** These bytes followed by [other]. */
fun ByteArray.append(other: ByteArray): ByteArray? = this + other

private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

/** The MD5 digest of the bytes as lower-case hex. */
fun ByteArray.toDigestString(): String = MessageDigest.getInstance("MD5").digest(this).toHex()

/** The MD5 digest of the text as lower-case hex. */
fun String.toDigest(): String = toByteArray().toDigestString()

/** The HMAC-SHA256 of the bytes keyed with [secret], as lower-case hex. */
fun ByteArray.signWith(secret: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
    return mac.doFinal(this).toHex()
}

/** The message body as sent: the UTF-8 text gzipped (the requests say Content-Encoding gzip). */
fun String.toMessageBytes(): ByteArray {
    val out = ByteArrayOutputStream()
    GZIPOutputStream(out).use { it.write(toByteArray(Charsets.UTF_8)) }
    return out.toByteArray()
}

/** The 128-bit AES key made from the app's secret (its MD5 digest). */
fun String.toAesKey(): ByteArray = MessageDigest.getInstance("MD5").digest(toByteArray())

/** AES/CBC encryption with a fresh IV: the cipher text and the IV (Base64); null when it fails. */
fun ByteArray.aesEncrypt(key: ByteArray): Pair<ByteArray, String>? = try {
    val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
    Pair(cipher.doFinal(this), Base64.encodeToString(iv, Base64.NO_WRAP))
} catch (e: Exception) {
    null
}
