package com.heytap.common.interceptor

import com.heytap.common.bean.DnsResponse
import java.net.UnknownHostException

/**
 * Observes, modifies, and potentially short-circuits dns requests going out and the corresponding
 * responses coming back in.
 */
interface IDnsInterceptor : ICommonInterceptor {
    /**
     * Returns a dns result for this interceptor to use.
     *
     * Typically interceptors will delegate to [ICommonInterceptor.Chain.proceed].
     */
    @Throws(UnknownHostException::class)
    override fun intercept(chain: ICommonInterceptor.Chain): DnsResponse
}
