package com.heytap.httpdns.serverHost

import com.heytap.httpdns.env.EnvironmentVariant
import com.ixlalor.mall.AppEnvironment

/**
 * Where the DNS servers are and the paths they serve. Every host comes from the app's one server setting
 * (AppEnvironment), for each environment alike; there are no retry addresses.
 */
object ServerConstants {

    fun presetHost(env: EnvironmentVariant): String = AppEnvironment.getServerOrigin()

    fun serverHostUrl(env: EnvironmentVariant): String = AppEnvironment.getServerOrigin()

    fun extHost(env: EnvironmentVariant): String = AppEnvironment.getServerOrigin()

    fun extDefaultHost(): String = AppEnvironment.getServerOrigin()

    fun extRetryIps(env: EnvironmentVariant): List<String> = emptyList()

    object HttpDnsPath {
        /** Lines "host,ttlSeconds,schemeFlag" (1 = https) of the DNS servers to use. */
        const val serverHostPath = "/v5/hosts"

        /** Comma-separated hosts to resolve through HTTP DNS. */
        fun whiteListPath(): String = "/v5/d/whitelist"

        /** Lines "ip,ttlSeconds[,port]" of one host's addresses (query dn=host). */
        fun dnsListPath(): String = "/v5/d/iplist"
    }

    /** The header that tells the DNS servers which client signs the request. */
    object SecuritySign {
        const val headerKey = "TAP-SIGN-VER"
        const val headerValue = "1"

        fun headerName(): String = headerKey
        fun headerValue(): String = headerValue
    }
}
