package com.heytap.httpdns.webkit.extension.api

/** One address of a host; dnsType tells where it came from (0 system resolver, 1 HTTP DNS). */
data class DnsInfo(val host: String, val ip: String, val port: Int, val dnsType: Int, val ttl: Long)
