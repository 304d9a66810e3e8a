package com.heytap.httpdns.webkit.extension.api

import android.content.Context
import com.heytap.httpdns.webkit.extension.internal.HeyHttpDnskitHelper
import com.heytap.nearx.taphttp.core.HeyCenter

/**
 * The HTTP DNS kit as an app uses it: [init] once (set up in the background), then [lookup] hosts; white-listed
 * hosts are answered by HTTP DNS, others (and hosts it has no address for) by the system resolver.
 */
class HttpDnsNearX private constructor(private val heyCenter: HeyCenter) {

    fun lookup(host: String): List<DnsInfo> =
        heyCenter.lookup(host).map { DnsInfo(host, it.ip, it.port, it.dnsType, it.ttl) }

    fun responseHandler(): ResponseHandlerNearX = ResponseHandlerImpl(heyCenter)

    companion object {
        @Volatile
        private var instance: HttpDnsNearX? = null

        fun getInstance(): HttpDnsNearX? = instance

        fun init(context: Context, config: ConfigNearX, callback: IHttpDnsInitResultCallback?) {
            HeyCenter.defaultExecutor().execute {
                val center = try {
                    HeyHttpDnskitHelper.build(context.applicationContext ?: context, config)
                } catch (e: Exception) {
                    callback?.onFail("build failed: $e")
                    return@execute
                }
                if (center == null) {
                    callback?.onFail("no config or preferences")
                } else {
                    instance = HttpDnsNearX(center)
                    callback?.onSuccess()
                }
            }
        }
    }
}
