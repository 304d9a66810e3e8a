package com.heytap.common.bean

/** The host (and port, 0 when none) a DNS request asks about. */
class HostInfo(private val host: String, private val port: Int = 0) {
    fun host(): String = host
    fun port(): Int = port
}
