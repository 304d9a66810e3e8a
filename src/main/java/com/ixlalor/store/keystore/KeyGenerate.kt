/*
 * Creates KeyStore instances of a requested type, initialized by calling load with null, and
 * lazily builds a fixed default X.500 principal with synchronized initialization.
 */
package com.ixlalor.store.keystore

import java.security.KeyStore
import javax.security.auth.x500.X500Principal

private val defaultPrincipal by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    createDefaultPrincipal()
}

fun loadKeyStore(type: String): KeyStore = KeyStore.getInstance(type).apply {
    load(null) // load = initialize
}

private fun createDefaultPrincipal(): X500Principal {
    return X500Principal("CN=Duke, OU=JavaSoft, O=Sun Microsystems, C=US")
}
