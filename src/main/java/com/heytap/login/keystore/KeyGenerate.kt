/*
 * Returns a KeyStore of the given type loaded with no input stream, and lazily builds a fixed X500
 * principal under a lock.
 */
package com.heytap.login.keystore

import java.security.KeyStore
import javax.security.auth.x500.X500Principal
import kotlin.LazyThreadSafetyMode

private val x500Principal: X500Principal by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    X500Principal("CN=Duke, OU=JavaSoft, O=Sun Microsystems, C=US")
}

fun getKeyStore(type: String): KeyStore = KeyStore.getInstance(type).apply {
    load(null)
}
