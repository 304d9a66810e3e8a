/*
 * Tags each DNS request in the interceptor chain using DomainWhiteLogic, then passes it on with
 * chain.proceed. A host with the per-host force-local preference gets the force-local extra and
 * skips the whitelist check. Any other host gets a boolean in-whitelist extra.
 */
package com.heytap.httpdns.whilteList

import com.heytap.common.Logger
import com.heytap.common.bean.DnsRequest
import com.heytap.common.bean.DnsResponse
import com.heytap.common.interceptor.ICommonInterceptor
import com.heytap.common.interceptor.IDnsInterceptor
import com.heytap.httpdns.env.DnsRequestConstant

class DomainWhiteInterceptor(whiteDnsLogic: DomainWhiteLogic, private val logger: Logger?) :
    IDnsInterceptor {

    private val whiteLogic = whiteDnsLogic

    override fun intercept(chain: ICommonInterceptor.Chain): DnsResponse {
        val request: DnsRequest = chain.request()
        val originHost = request.hostInfo().host()

        val forceLocalDns = whiteLogic.isForceLocalDns(originHost)
        if (forceLocalDns) {
            request.putExtra(DnsRequestConstant.forceLocalDnsKey(), forceLocalDns)
            logger?.debug(TAG, "force local dns :$originHost")
            return chain.proceed(request)
        } else {
            val hostInWhiteList = whiteLogic.isHostInWhiteList(originHost)
            // The extra is written for both outcomes, so later interceptors see an explicit false
            // rather than a missing key.
            request.putExtra(DnsRequestConstant.inWhiteListKey(), hostInWhiteList)
            if (!hostInWhiteList) {
                logger?.debug(TAG, ":$originHost not in white list")
            }
        }

        return chain.proceed(request)
    }


    companion object {

        private const val TAG = "DomainWhiteInterceptor"
    }
}
