package com.heytap.common.interceptor

import com.heytap.common.bean.DnsRequest
import com.heytap.common.bean.DnsResponse

/**
 * Runs [interceptors] in order from [index]; past the last one the answer is empty (code 0). [isLocalOnly] is true when
 * the lookup must use the system resolver only.
 */
class RealDnsChain(
    private val interceptors: List<ICommonInterceptor>,
    private val index: Int,
    private val request: DnsRequest,
    private val localOnly: Boolean
) : ICommonInterceptor.Chain {

    fun isLocalOnly(): Boolean = localOnly

    override fun request(): DnsRequest = request

    override fun proceed(request: DnsRequest): DnsResponse {
        if (index >= interceptors.size) return DnsResponse.Builder(request).build()
        val next = RealDnsChain(interceptors, index + 1, request, localOnly)
        return interceptors[index].intercept(next) as DnsResponse
    }
}
