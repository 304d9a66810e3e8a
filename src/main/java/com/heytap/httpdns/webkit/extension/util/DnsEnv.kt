package com.heytap.httpdns.webkit.extension.util

/** The DNS server environment an app asks for. */
enum class DnsEnv { RELEASE, TEST, DEV }
