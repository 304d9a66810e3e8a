/*
 * Holds one Android keystore instance, created on first access under a lock.
 */
package com.heytap.login.keystore

import kotlin.LazyThreadSafetyMode

object KeyStoreHelper {

    private val keyStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKeyStore("AndroidKeyStore")
    }
}
