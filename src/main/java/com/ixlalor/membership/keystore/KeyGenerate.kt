/*
 * Creates and reads RSA key pairs held in an Android keystore. generateKey asks the given provider
 * for a pair under an alias, set up for encryption and decryption with PKCS#1 padding and a fixed
 * certificate subject. getPrivateKey and getPublicKey first create the pair if the alias is
 * absent, then read it back through an API-level-specific path. The KeyStore passed to the getters
 * must already be loaded, as generateKeyStore does.
 */
package com.ixlalor.membership.keystore

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey

import javax.security.auth.x500.X500Principal

import kotlin.LazyThreadSafetyMode

/**
 * Built once on first use and shared by every generated certificate.
 */
private val x500Principal by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    X500Principal("CN=Duke, OU=JavaSoft, O=Sun Microsystems, C=US")
}

/**
 * 生成keyPair
 * @param alias keystore别名
 * @param provider 指定 Provider
 */
fun generateKey(alias: String, provider: String): KeyPair {
    // With a keystore provider, the pair is persisted under alias as it is generated, which is
    // what lets the getters find it afterwards.
    val pair = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, provider)
        .apply {
            val builder: KeyGenParameterSpec.Builder =
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
            builder.run {
                setDigests("SHA-256", "SHA-512")
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                setRandomizedEncryptionRequired(false)
                setCertificateSubject(x500Principal)
            }
            initialize(builder.build())
        }
        .generateKeyPair()
    return pair

}

/**
 * 生成keystore
 */
fun generateKeyStore(type: String): KeyStore {
    // load(null) initializes the store without a stream or password; containsAlias, getKey and
    // getEntry throw on an unloaded store.
    return KeyStore.getInstance(type).apply { load(null) }
}


/**
 * 获取 privateKey;如果没有别名相对应的,则默认生成一个对应的
 */
fun getPrivateKey(
    alias: String,
    provider: String,
    keyStore: KeyStore
): PrivateKey? {
    // The pair returned by generateKey is discarded; the key is read back from keyStore, so the
    // provider must persist into that same store.
    if (!keyStore.containsAlias(alias)) {
        //如果没有秘钥,则需要先生成秘钥
        generateKey(alias, provider)
    }
    // From API 28 (P) the key is read with getKey; earlier versions read the whole
    // PrivateKeyEntry.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getPrivateKeyAboveP(alias, keyStore)
    } else {
        getPrivateKeyBlowP(alias, keyStore)
    }
}

/**
 * >=Android P
 * 获取 PrivateKey
 */
private fun getPrivateKeyAboveP(alias: String, keyStore: KeyStore): PrivateKey? {
    return keyStore.getKey(alias, null) as PrivateKey?
}

/**
 * <Android P
 * 获取 PrivateKey
 */
private fun getPrivateKeyBlowP(alias: String, keyStore: KeyStore): PrivateKey? {
    val privateKeyEntry = keyStore.getEntry(alias, null)
    // Any other entry type, or a missing alias, gives null.
    if (privateKeyEntry is KeyStore.PrivateKeyEntry) {
        return privateKeyEntry.privateKey
    }
    return null
}

/**
 * 获取 publicKey;如果没有别名相对应的,则默认生成一个对应的
 */
fun getPublicKey(
    alias: String,
    provider: String,
    keyStore: KeyStore
): PublicKey? {
    if (!keyStore.containsAlias(alias)) {
        //如果没有秘钥,需要先生成秘钥
        generateKey(alias, provider)
    }
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getPublicKeyAboveP(alias, keyStore)
    } else {
        getPublicKeyBlowP(alias, keyStore)
    }
}

/**
 * >=Android P
 * 获取 PublicKey
 */
private fun getPublicKeyAboveP(alias: String, keyStore: KeyStore): PublicKey {
    return keyStore.getCertificate(alias).publicKey
}

/**
 * <Android P
 * 获取 PublicKey
 */
private fun getPublicKeyBlowP(alias: String, keyStore: KeyStore): PublicKey? {
    val privateKeyEntry = keyStore.getEntry(alias, null)
    if (privateKeyEntry is KeyStore.PrivateKeyEntry) {
        return privateKeyEntry.certificate.publicKey
    }
    return null
}
