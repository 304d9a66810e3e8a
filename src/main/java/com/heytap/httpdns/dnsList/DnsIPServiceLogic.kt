package com.heytap.httpdns.dnsList

import com.heytap.common.HeyUnionCache
import com.heytap.common.bean.DnsType
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.HttpDnsConfig
import java.util.concurrent.ExecutorService

/**
 * The stored HTTP DNS addresses of hosts: the memory cache shared by the kit (key: host, carrier and unit group)
 * in front of the database.
 */
class DnsIPServiceLogic(
    private val dnsConfig: HttpDnsConfig,
    private val deviceResource: DeviceResource,
    private val databaseHelper: HttpDnsDao
) {
    private val cache by lazy { getOrCreateCache(deviceResource.ioExecutor) }

    fun cacheKey(host: String, carrier: String): String {
        val aug = dnsConfig.aug()
        return "$host$carrier${if (aug.isBlank()) "-1" else aug}"
    }

    /** The addresses of [host] for the current carrier: memory first, then the database (kept in memory). */
    fun getAddressInfo(host: String): AddressInfo? {
        val carrier = deviceResource.deviceInfo.getCarrierName()
        val key = cacheKey(host, carrier)
        cache.memory().get(key).firstOrNull()?.let { return it }
        val stored = databaseHelper.queryAddressInfoList(host, DnsType.TYPE_HTTP, carrier) ?: return null
        cache.memory().put(key, listOf(stored))
        return stored
    }

    fun saveAddressInfo(addressInfo: AddressInfo) {
        cache.memory().put(cacheKey(addressInfo.host, addressInfo.carrier), listOf(addressInfo))
        databaseHelper.updateAddressInfos(addressInfo)
    }

    companion object {
        @Volatile
        private var cache: HeyUnionCache<AddressInfo>? = null

        /** One cache for the whole kit; the executor of the first call is the one it keeps. */
        fun getOrCreateCache(executor: ExecutorService): HeyUnionCache<AddressInfo> {
            cache?.let { return it }
            return synchronized(DnsIPServiceLogic::class.java) {
                cache ?: HeyUnionCache.createWithExecutor<AddressInfo>(executor).also { cache = it }
            }
        }
    }
}
