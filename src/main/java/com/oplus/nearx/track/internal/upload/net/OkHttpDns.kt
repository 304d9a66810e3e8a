/*
 * Resolves hostnames for OkHttp through the HttpDnsNearX library, falling back to the system
 * resolver. The constructor configures the library from GlobalConfigHelper's region and
 * environment and starts its initialization. The library instance is stored only when the init
 * callback reports success. Until then, or whenever the library returns nothing usable or throws,
 * lookup returns Dns.SYSTEM's answer.
 */
package com.oplus.nearx.track.internal.upload.net

import com.heytap.httpdns.webkit.extension.api.ConfigNearX
import com.heytap.httpdns.webkit.extension.api.DnsInfo
import com.heytap.httpdns.webkit.extension.api.HttpDnsNearX
import com.heytap.httpdns.webkit.extension.api.IHttpDnsInitResultCallback
import com.heytap.httpdns.webkit.extension.util.DnsEnv
import com.heytap.httpdns.webkit.extension.util.DnsLogLevel
import com.heytap.httpdns.webkit.extension.util.IDnsLogHook
import com.heytap.httpdns.webkit.extension.util.IHttpHandler
import com.oplus.nearx.track.internal.common.TrackEnv
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.utils.trackLogger
import com.oplus.nearx.track.internal.utils.isIpAddress
import com.oplus.nearx.track.internal.utils.isIpIgnoringWhitespace
import com.oplus.nearx.track.internal.utils.parseIpv4

import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

/**
 * 类描述：okhttp的自定义Dns可以自定义http dns ip查询
 *
 */
class OkHttpDns : Dns {
    companion object {
        private const val TAG = "OkHttpDns"
    }

    /**
     * Stays null until InitCallback.onSuccess runs; while null, lookup uses Dns.SYSTEM.
     */
    private var httpDns: HttpDnsNearX? = null

    /**
     * Holds the owning OkHttpDns so a successful init can publish the library instance into it; a
     * failure is only logged, leaving httpDns null.
     */
    private class InitCallback(val okHttpDns: OkHttpDns) : IHttpDnsInitResultCallback {
        override fun onSuccess() {
            okHttpDns.httpDns = HttpDnsNearX.getInstance()
        }

        override fun onFail(message: String) {
            trackLogger().warn(TAG, "httpdns init onFail.. $message")
        }
    }

    /**
     * Every level drops its message, so HTTP DNS log output is not forwarded to trackLogger.
     */
    private val dnsLogHook = object : IDnsLogHook {
        override fun v(message: IDnsLogHook.LogHookInfo) {
        }

        override fun d(message: IDnsLogHook.LogHookInfo) {
        }

        override fun i(message: IDnsLogHook.LogHookInfo) {
        }

        override fun w(message: IDnsLogHook.LogHookInfo) {
        }

        override fun e(message: IDnsLogHook.LogHookInfo) {
        }
    }

    /**
     * Environment TEST selects the library's TEST API and verbose logging; any other environment
     * selects RELEASE and no logging. Any exception while configuring is logged and swallowed,
     * which leaves httpDns null.
     */
    init {
        try {
            ConfigNearX.Builder()
                .setRequestHandler(DnsRequestHandler())
                .setRegion(GlobalConfigHelper.region)
                .setApiEnv(
                    when (GlobalConfigHelper.env) {
                        TrackEnv.TEST -> {
                            DnsEnv.TEST
                        }
                        else -> DnsEnv.RELEASE
                    }
                ).setLogLevel(
                    when (GlobalConfigHelper.env) {
                        TrackEnv.TEST ->
                            DnsLogLevel.LEVEL_VERBOSE
                        else ->
                            DnsLogLevel.LEVEL_NONE
                    }
                ).setLogHook(dnsLogHook).build().let { config ->
                    if (GlobalConfigHelper.context.applicationContext != null) {
                        HttpDnsNearX.init(
                            GlobalConfigHelper.context,
                            config,
                            InitCallback(this@OkHttpDns)
                        )
                    }
                }

        } catch (e: Exception) {
            "httpdns initialize failed..".also {
                trackLogger().warn(TAG, it + e, e)
            }
        }

    }

    /**
     * Passed to setRequestHandler; it declares no members of its own.
     */
    private class DnsRequestHandler : IHttpHandler

    /**
     * Returns null for an ip that neither check accepts, or when InetAddress rejects it. Either
     * way, mapNotNull in lookup drops that entry.
     */
    private fun toInetAddress(info: DnsInfo, host: String): InetAddress? = try {
        when {
            // The address is built from the parsed bytes and labelled with the requested hostname
            // rather than the ip text.
            isIpIgnoringWhitespace(info.ip) -> InetAddress.getByAddress(host, parseIpv4(info.ip))
            isIpAddress(info.ip) -> InetAddress.getByName(info.ip)
            else -> null
        }
    } catch (e: UnknownHostException) {
        trackLogger().error(TAG, "create inetAddress fail ${info.ip}")
        null
    }

    /**
     * For example, when the library returns two entries and only one converts, that one address is
     * returned. When none convert, or the list is empty, the system resolver answers instead.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            httpDns?.lookup(hostname)?.mapNotNull {
                toInetAddress(it, hostname)
            }?.toMutableList()
        } catch (e: Exception) {
            "httpdns lookup failed..".also {
                trackLogger().warn(TAG, it + e, e)
            }
            null
        }.orEmpty().run {
            if (isNullOrEmpty()) Dns.SYSTEM.lookup(hostname) else this
        }
    }


}
