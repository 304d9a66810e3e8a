/*
 * Supplies the fixed version string used as the user agent and request header.
 */
package com.heytap.httpdns.webkit.extension.internal

internal object Version {

    fun getVersion(): String {
        return "dns/3.12.12.339"
    }
}
