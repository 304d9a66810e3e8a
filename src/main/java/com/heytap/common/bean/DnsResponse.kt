package com.heytap.common.bean

import okhttp3.httpdns.IpInfo

/**
 * The answer of a DNS interceptor chain: the addresses found and a code (0 = nothing found, 100 = from the chain,
 * 101 = from the system resolver, others = from HTTP DNS). d() is the address list, j() whether the answer holds,
 * k() a builder starting from this answer.
 */
class DnsResponse private constructor(
    private val request: DnsRequest,
    private val ipList: List<IpInfo>,
    private val code: Int
) {
    fun request(): DnsRequest = request
    fun d(): List<IpInfo> = ipList
    fun code(): Int = code
    fun j(): Boolean = code != 0 && ipList.isNotEmpty()
    fun k(): Builder = Builder(request).d(ipList).c(code)

    class Builder(private val request: DnsRequest) {
        private var ipList: List<IpInfo> = emptyList()
        private var code: Int = 0

        fun d(list: List<IpInfo>): Builder = apply { ipList = list }
        fun c(code: Int): Builder = apply { this.code = code }
        fun b(): DnsResponse = DnsResponse(request, ipList, code)
    }
}
