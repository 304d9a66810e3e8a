/*
 * Holds one connection's socket and TLS outcomes plus error text.
 */
package com.heytap.httpdns

class ConnectResult {
    var socketRet: Boolean = false
    var tlsRet = false
    var error: String? = null
}
