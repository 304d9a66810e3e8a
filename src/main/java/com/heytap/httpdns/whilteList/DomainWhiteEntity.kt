package com.heytap.httpdns.whilteList

/** One host of the HTTP DNS white list. */
data class DomainWhiteEntity(var host: String = "")
