package com.heytap.httpdns.serverHost

import com.heytap.common.iinterface.IWeight

/** One DNS server the server-host list names for a preset host and carrier, valid until [expiredAt]. */
data class ServerHostInfo(
    var presetHost: String = "",
    var carrier: String = "",
    var host: String = "",
    var port: Int = 0,
    var scheme: String = "http",
    var expiredAt: Long = 0,
    var weight: Int = 1
) : IWeight {

    override fun weight(): Int = weight

    fun isMatched(presetHost: String, carrierName: String): Boolean =
        this.presetHost == presetHost && this.carrier == carrierName

    fun isValid(): Boolean = host.isNotEmpty() && (scheme == "http" || scheme == "https")

    fun isExpired(): Boolean = expiredAt < System.currentTimeMillis()
}
