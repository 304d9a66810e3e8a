/*
 * Resolves a host by passing the request down the interceptor chain and falls back to the injected
 * lookup function when the chain is local-only or the chain's result is unusable. Results from the
 * chain are rebuilt with code 100, while local results get code 101, so the two paths carry
 * different codes.
 */
package com.heytap.common.interceptor

import com.heytap.common.Logger
import com.heytap.common.bean.DnsRequest
import com.heytap.common.bean.DnsResponse
import com.heytap.common.bean.DnsType
import java.net.UnknownHostException
import okhttp3.httpdns.IpInfo

class RealDnsInterceptor(
    private val lookup: (String) -> List<IpInfo>,
    private val logger: Logger?
) : ICommonInterceptor {
    companion object {
        private const val TAG = "RealDnsInterceptor"
    }

    /**
     * Wraps each lookup entry in a new IpInfo tagged TYPE_LOCAL for the request host, copying its
     * ip and resolved addresses. An empty lookup result still yields a response with an empty list
     * and code 101.
     */
    private fun lookupLocal(request: DnsRequest): DnsResponse {
        logger?.debug(
            TAG, "start use default local dns lookup ${request.hostInfo().host()}"
        )
        val dnsRequest = DnsResponse.Builder(request)
        val lookupList = lookup(request.hostInfo().host()).map {
            IpInfo(request.hostInfo().host(), DnsType.TYPE_LOCAL.value(), ip = it.ip).apply {
                inetAddress = it.inetAddress
                inetAddressList = it.inetAddressList
                logger?.debug(TAG, "use default local dns lookup $host:$this")
            }
        }.toMutableList()
        return dnsRequest.ipList(lookupList).code(101).build()
    }

    /**
     * Exceptions from chain.proceed are not caught here, so they reach the caller instead of
     * triggering the local fallback.
     */
    @Throws(UnknownHostException::class)
    override fun intercept(chain: ICommonInterceptor.Chain): DnsResponse {
        var request = chain.request()
        // A RealDnsChain whose isLocalOnly() is true skips the rest of the chain and resolves locally.
        if (chain is RealDnsChain && chain.isLocalOnly()) {
            return lookupLocal(request)
        } else {
            val response: DnsResponse = chain.proceed(request)
            val iplist = response.ipList()
            // A null or empty IP list, or isSuccess() being false, falls back to local lookup.
            if (iplist.isNullOrEmpty() || !response.isSuccess()) {
                return lookupLocal(request)
            } else {
                // Rebuilds from the chain's response and changes only its code to 100.
                return response.newBuilder()
                        .code(100).build()
            }
        }

    }
}
