package com.heytap.httpdns.dns

import com.heytap.common.Logger
import com.heytap.common.bean.DnsResponse
import com.heytap.common.interceptor.ICommonInterceptor
import com.heytap.common.interceptor.IDnsInterceptor
import com.heytap.httpdns.env.DnsRequestConstant

/**
 * Answers white-listed hosts (not forced to local DNS) from HTTP DNS; any other host, or one HTTP DNS has no
 * address for, goes on down the chain.
 */
class DnsCombineInterceptor(
    private val dnsLogic: DnsCombineLogic,
    private val logger: Logger?,
    private val enableHttpDns: Boolean,
    private val enableAllnet: Boolean,
    private val allnetMode: Int
) : IDnsInterceptor {

    override fun intercept(chain: ICommonInterceptor.Chain): DnsResponse {
        val request = chain.request()
        val host = request.hostInfo().host()
        val forceLocal = request.booleanExtra(DnsRequestConstant.forceLocalDnsKey())
        if (enableHttpDns && !forceLocal && request.booleanExtra(DnsRequestConstant.inWhiteListKey())) {
            val ips = dnsLogic.lookup(host)
            if (ips.isNotEmpty()) {
                logger?.debug(TAG, "http dns of $host: ${ips.map { it.ip }}")
                return DnsResponse.Builder(request).ipList(ips).code(CODE_HTTP_DNS).build()
            }
        }
        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "DnsCombineInterceptor"
        private const val CODE_HTTP_DNS = 1
    }
}
