package com.heytap.httpdns.env

/**
 * Settings of the HTTP DNS kit: whether HTTP DNS is on, the region and app version sent to the servers, the
 * built-in white list (used until the server's arrives) and whether addresses are grouped by unit set.
 */
class HttpDnsConfig(
    val sslEnable: Boolean = true,
    val region: String = "",
    val appVersion: String = "",
    httpDnsEnable: Boolean = false,
    val allNetEnable: Boolean = false,
    val innerWhiteList: List<String>? = null,
    val appId: String = "",
    val isEnableDnUnitSet: Boolean = false,
    private val appUnitGroup: String = ""
) {
    val enableHttpDns: Boolean = httpDnsEnable

    /** The app's unit group sent with every server request; empty when none. */
    fun aug(): String = appUnitGroup
}
