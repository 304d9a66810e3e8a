package com.heytap.common.interceptor

import com.heytap.common.bean.DnsRequest
import com.heytap.common.bean.DnsResponse

/** One link of the DNS interceptor chain. */
interface ICommonInterceptor {
    fun intercept(chain: Chain): Any

    interface Chain {
        fun request(): DnsRequest
        fun proceed(request: DnsRequest): DnsResponse
    }
}
