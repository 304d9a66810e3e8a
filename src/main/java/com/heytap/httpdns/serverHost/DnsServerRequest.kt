package com.heytap.httpdns.serverHost

/**
 * One request to the DNS servers: its path, query params and headers, whether it carries the device facts, how its
 * answer is parsed and what parsed result counts as good.
 */
class DnsServerRequest<RESULT>(
    private val path: String,
    private val needDeviceInfo: Boolean,
    private val headers: Map<String, String> = emptyMap(),
    private val params: Map<String, String> = emptyMap(),
    private val checkBody: Boolean = true
) {
    private var parser: ((ServerHostResponse?) -> RESULT?)? = null
    private var checker: ((RESULT?) -> Boolean)? = null

    fun path(): String = path
    fun params(): Map<String, String> = params
    fun headers(): Map<String, String> = headers
    fun needDeviceInfo(): Boolean = needDeviceInfo
    fun responseOption(): Boolean = checkBody

    fun parser(parse: (ServerHostResponse?) -> RESULT?) = apply { parser = parse }
    fun validator(check: (RESULT?) -> Boolean) = apply { checker = check }

    fun resultParser(): ((ServerHostResponse?) -> RESULT?)? = parser
    fun resultChecker(): ((RESULT?) -> Boolean)? = checker
}
