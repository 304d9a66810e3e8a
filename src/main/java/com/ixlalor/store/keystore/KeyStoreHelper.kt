/*
 * Keeps one AndroidKeyStore instance, created through loadKeyStore on first access with
 * synchronized lazy initialization.
 */
package com.ixlalor.store.keystore

import java.security.KeyStore

object KeyStoreHelper {

    private val keyStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createKeyStore()
    }

    private fun createKeyStore(): KeyStore = loadKeyStore("AndroidKeyStore")
}
