package com.heytap.httpdns.env

/** Keys of the flags DNS interceptors leave in a request's extras. */
object DnsRequestConstant {
    fun forceLocalDnsKey(): String = "force_local_dns"
    fun inWhiteListKey(): String = "in_white_list"
}
