package com.heytap.common.bean

import okhttp3.httpdns.IpInfo

/**
 * The answer of a DNS interceptor chain: the addresses found and a code (0 = nothing found, 100 = from the chain,
 * 101 = from the system resolver, others = from HTTP DNS).
 */
class DnsResponse private constructor(
    private val request: DnsRequest,
    private val ipList: List<IpInfo>,
    private val code: Int
) {
    fun request(): DnsRequest = request
    fun ipList(): List<IpInfo> = ipList
    fun code(): Int = code
    fun isSuccess(): Boolean = code != 0 && ipList.isNotEmpty()
    fun newBuilder(): Builder = Builder(request).ipList(ipList).code(code)

    class Builder(private val request: DnsRequest) {
        private var ipList: List<IpInfo> = emptyList()
        private var code: Int = 0

        fun ipList(list: List<IpInfo>): Builder = apply { ipList = list }
        fun code(code: Int): Builder = apply { this.code = code }
        fun build(): DnsResponse = DnsResponse(request, ipList, code)
    }
}
