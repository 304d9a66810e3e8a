package com.heytap.common.bean

import java.util.concurrent.ConcurrentHashMap

/** One DNS lookup passed along the interceptor chain; interceptors leave flags for later ones in its extras. */
class DnsRequest(private val hostInfo: HostInfo) {
    private val extras = ConcurrentHashMap<String, Any>()

    fun hostInfo(): HostInfo = hostInfo

    fun putExtra(key: String, value: Any) {
        extras[key] = value
    }

    fun getExtra(key: String): Any? = extras[key]

    fun booleanExtra(key: String): Boolean = extras[key] == true
}
