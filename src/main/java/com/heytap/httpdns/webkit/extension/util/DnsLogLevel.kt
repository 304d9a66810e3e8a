package com.heytap.httpdns.webkit.extension.util

/** How much the HTTP DNS kit logs. */
enum class DnsLogLevel { LEVEL_VERBOSE, LEVEL_DEBUG, LEVEL_INFO, LEVEL_WARNING, LEVEL_ERROR, LEVEL_NONE }
