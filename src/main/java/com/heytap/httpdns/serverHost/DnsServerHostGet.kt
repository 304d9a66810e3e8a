/*
 * Turns configured callbacks into the server host candidates and fallback targets that
 * DnsServerClient.execute walks through. HostContainer holds four optional suppliers that are set
 * through Builder. The properties call these suppliers on every read, so each read reflects the
 * supplier's current output, and an unset supplier yields an empty list or an empty string.
 * resolveHost turns a ServerHostInfo into a base URL and a Host header value. The two companion
 * factories assemble the standard and the external configurations.
 */
package com.heytap.httpdns.serverHost

import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.util.intOrZero
import com.heytap.common.util.isIpAddress
import com.heytap.common.util.stringOrEmpty
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.nearx.taphttp.core.HeyCenter

class DnsServerHostGet private constructor(
        val environment: EnvironmentVariant,
        private val hostContainer: HostContainer
) {
    /**
     * Computed on first use and then reused as the argument to hostListCall.
     */
    private val presetHost by lazy {
        ServerConstants.presetHost(environment)
    }

    fun resolveHost(serverHostInfo: ServerHostInfo?): Pair<String, String>? {
        if (serverHostInfo?.host?.length.intOrZero() == 0) {
            return null
        }
        lateinit var baseUrl: String
        var hostHeader = ""
        if (serverHostInfo!!.host.isIpAddress()) {
            val urlInfo = HeyCenter.getService(IUrlParse::class.java)?.parse(serverHostInfo.presetHost)
            urlInfo?.let {
                if (it.port > 0) {
                    // Writes into the caller's ServerHostInfo, so the chosen port stays on that
                    // object for later calls.
                    serverHostInfo.port = it.port
                }
            }

            if (serverHostInfo.port == 0) {
                serverHostInfo.port = if ("https" == serverHostInfo.scheme) 443 else 80
            }
            baseUrl = "${serverHostInfo.scheme}://${serverHostInfo.host}:${serverHostInfo.port}"
            hostHeader = urlInfo?.host.stringOrEmpty()
        } else {
            baseUrl = "${serverHostInfo.scheme}://${serverHostInfo.host}"
        }
        return Pair(baseUrl, hostHeader)
    }

    val serverHostList: List<ServerHostInfo>
        get() = hostContainer.hostListCall?.invoke(presetHost) ?: ArrayList()

    /**
     * In the default environment this reads the defaultHost supplier, otherwise the lastHost
     * supplier.
     */
    val lastHost: String
        get() = if (environment.isDefault()) hostContainer.defaultHost?.invoke().stringOrEmpty()
        else hostContainer.lastHost?.invoke().stringOrEmpty()

    val retryIpList: List<String>
        get() = hostContainer.retryIpList?.invoke() ?: ArrayList()


    class HostContainer {
        var hostListCall: ((String) -> List<ServerHostInfo>)? = null
        var defaultHost: (() -> String)? = null
        var lastHost: (() -> String)? = null
        var retryIpList: (() -> List<String>)? = null
    }

    class Builder(private val environment: EnvironmentVariant) {
        private val container = HostContainer()

        fun defaultHost(lastHost: () -> String) = apply {
            container.defaultHost = lastHost
        }

        fun lastHost(lastHost: () -> String) = apply {
            container.lastHost = lastHost
        }
        fun hostListCall(hostListCall: (String) -> List<ServerHostInfo>) = apply {
            container.hostListCall = hostListCall
        }
        fun retryIpList(retryIpList: () -> List<String>) = apply {
            container.retryIpList = retryIpList
        }
        fun build(): DnsServerHostGet {
            return DnsServerHostGet(environment, container)
        }
    }

    companion object {
        /**
         * Host list from ServerHostManager (empty when it is null), with the preset host as both
         * last and default host and no retry IPs.
         */
        fun dnsServerHost(env: EnvironmentVariant, serverHostManager: ServerHostManager?): DnsServerHostGet {
            return Builder(env)
                    .hostListCall { dnsServerUrl -> serverHostManager?.getServerHostList(dnsServerUrl) ?: emptyList() }
                    .lastHost { ServerConstants.presetHost(env) }
                    .defaultHost { ServerConstants.presetHost(env) }
                    .build()
        }
        /**
         * With an empty host list, execute goes straight to the external host and then to the
         * external retry IPs.
         */
        fun extDnsServerHost(env: EnvironmentVariant): DnsServerHostGet {
            return Builder(env)
                    .hostListCall { emptyList() }
                    .lastHost { ServerConstants.extHost(env) }
                    .defaultHost { ServerConstants.extDefaultHost() }
                    .retryIpList { ServerConstants.extRetryIps(env) }
                    .build()
        }
    }
}
