package com.heytap.httpdns.allnetHttpDns

/** Settings of the Allnet HTTP DNS service (off unless [isAllNet]). */
class AllnetDnsConfig(
    private val isAllNet: Boolean = false,
    private val bizId: String = "",
    private val appId: String = "",
    private val appKey: String = "",
    private val appSecret: String = "",
    private val allnetMode: Int = 0
) {
    fun isEnabled(): Boolean = isAllNet
    fun getBizId(): String = bizId
    fun getAppId(): String = appId
    fun getAppKey(): String = appKey
    fun getAppSecret(): String = appSecret
    fun getAllnetMode(): Int = allnetMode
}
