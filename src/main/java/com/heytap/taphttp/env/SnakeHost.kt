/*
 * Holds a fixed host string and returns it unchanged from getHost.
 */
package com.heytap.taphttp.env

object SnakeHost {

    private val host = ""

    fun getHost(): String {
        return host
    }
}
