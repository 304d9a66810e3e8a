/*
 * Keeps the whitelisted domains for HTTP DNS in a database table, an in-memory cache entry and a
 * network endpoint. Lookups read the database loader, which keeps its rows in memory under one
 * shared key. Some lookups also start the network loader in the background. An atomic flag makes
 * that loader and requestWhiteListFromNet drop a fetch while another one is running. A non-empty
 * fetch replaces the table rows and records the pull time in preferences, and that pull time
 * drives the seven-day expiry.
 */
package com.heytap.httpdns.whilteList

import com.heytap.common.HeyUnionCache
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.util.currentMillis
import com.heytap.common.util.formatNow
import com.heytap.common.util.stringOrEmpty
import com.heytap.httpdns.GlobalDnsEventDispatcher
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.dnsList.DnsIPServiceLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.DnsServerRequest
import com.heytap.httpdns.serverHost.ServerConstants
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class DomainWhiteLogic(
    private val dnsEnv: EnvironmentVariant,
    private val dnsConfig: HttpDnsConfig,
    val deviceResource: DeviceResource,
    val databaseHelper: HttpDnsDao,
    val dnsServiceClient: DnsServerClient?,
    private val statHelper: HttpStatHelper?
) {
    private val logger by lazy { deviceResource.logger() }

    /**
     * getOrCreateCache returns one process-wide cache, so every DomainWhiteLogic instance reads
     * and writes the same memory entry.
     */
    val unionCache by lazy {
        getOrCreateCache(deviceResource.ioExecutor())
    }
    /**
     * Held while a whitelist fetch runs. Callers claim it with compareAndSet and give up at once
     * when it is already held, rather than waiting.
     */
    private val requesting = AtomicBoolean(false)
    private val packageName by lazy {
        val iApkInfo = HeyCenter.getService(IApkInfo::class.java)
        iApkInfo?.packageName().stringOrEmpty()
    }
    /**
     * The package name is sent as the TAP-APP header. Success or failure is reported to stats on
     * every parse, and null or empty results are rejected. The body is split on commas with blank
     * items dropped, so "a.com,,b.com" gives two entries.
     */
    private val whiteRequest by lazy {
        DnsServerRequest<List<DomainWhiteEntity>>(
            ServerConstants.HttpDnsPath.whiteListPath(),
            true,
            mutableMapOf<String, String>("TAP-APP" to packageName)
        ).apply {
            validator { !it.isNullOrEmpty() }
            parser {
                var list: List<DomainWhiteEntity>? = null
                if (it != null && it.isSuccess()) {
                    recordSuccessStat(path(), "", it.message())
                } else {
                    recordFailureStat(path(), "", it?.message())
                }
                it?.let { response ->
                    list = response.body()?.split(",")?.filter { item -> item.isNotBlank() }?.map { item ->
                        DomainWhiteEntity(item)
                    }
                }
                return@parser list
            }
        }
    }


    /**
     * Stores the table rows in memory under WHITE_CACHE_KEY, the same key that the network loader,
     * addHost and requestWhiteListFromNet write.
     */
    private val databaseLoader by lazy {
        unionCache.database {
            databaseHelper.getWhiteDomainList()
        }.saveInMem(WHITE_CACHE_KEY)
    }
    /**
     * A caller that arrives while a fetch is running gets an empty list immediately. Only a
     * non-empty result is saved and stamped with the pull time, so an empty reply keeps the old
     * rows and the old pull time. The loader counts as stale whenever isListExpired holds.
     */
    private val netListLoader by lazy {
        unionCache.http {
            if (requesting.compareAndSet(false, true)) {
                logger.info(TAG, "send white list request.")
                val whiteListFromNet = (dnsServiceClient?.execute(whiteRequest)
                    ?: emptyList<DomainWhiteEntity>())
                if (whiteListFromNet.isNotEmpty()) {
                    databaseHelper.updateWhiteDomainList(whiteListFromNet)
                    savePullTime()
                    logger.debug(TAG, "get white list from net ,size is ${whiteListFromNet.size},update time ${formatNow()}")
                }
                requesting.set(false)
                whiteListFromNet
            } else {
                logger.info(TAG, "has already request white ..")
                emptyList<DomainWhiteEntity>()
            }
        }.expireIf {
            isListExpired()
        }.saveInMem(WHITE_CACHE_KEY)
    }

    companion object {
        private const val TAG = "WhiteDnsLogic"
        private const val WHITE_CACHE_KEY = "white_domain_cache_key"
        private const val LAST_PULL_CONFIG_NAME = "dn_list_pull_time"

        @Volatile
        private var cache: HeyUnionCache<DomainWhiteEntity>? = null

        fun getOrCreateCache(executor: ExecutorService): HeyUnionCache<DomainWhiteEntity> {
            if (cache == null) {
                synchronized(DomainWhiteLogic::class.java) {
                    if (cache == null) {
                        cache = HeyUnionCache.createWithExecutor(executor)
                    }
                }
            }
            return cache!!
        }
    }


    @Synchronized
    private fun savePullTime() {
        deviceResource.preferences().edit().putLong(LAST_PULL_CONFIG_NAME, currentMillis()).apply()
    }

    private fun recordFailureStat(
        path: String, code: String, error: String?
    ) {
        statHelper?.reportServerResult(
            false, path, code, dnsEnv.env(),
            deviceResource.deviceInfo().adg(), dnsConfig.aug(), error
        )
    }


    private fun recordSuccessStat(
        path: String, code: String, error: String?
    ) {
        statHelper?.reportServerResult(
            true, path, code,
            dnsEnv.env(), deviceResource.deviceInfo().adg(), dnsConfig.aug(), error
        )
    }

    /**
     * Writes the host to both the table and the memory entry, so the next isHostInWhiteList sees
     * it without a reload. The pull time is left unchanged.
     */
    fun addHost(host: String) {
        databaseHelper.addWhiteList(listOf(DomainWhiteEntity(host)))
        val memoryLoader = unionCache.memory()
        val memCache = memoryLoader.get(WHITE_CACHE_KEY).toMutableList()
        memCache.add(DomainWhiteEntity(host))
        memoryLoader.put(
            WHITE_CACHE_KEY,
            memCache
        )
    }


    /**
     * Seeds built-in domains only when the table is empty and no pull has ever been recorded. A
     * null list does nothing.
     */
    fun initInnerWhiteList(domainList: List<String>?) {
        domainList?.let {
            val list = databaseHelper.getWhiteDomainList()
            val pullTime = deviceResource.preferences().getLong(LAST_PULL_CONFIG_NAME, 0)
            if (list.isEmpty() && pullTime == 0L) {
                logger.debug(TAG, "setInnerWhiteList:$it")
                databaseHelper.updateWhiteDomainList(it.map { DomainWhiteEntity(it) })
            }
        }
    }

    /**
     * A null or blank config value becomes "-1". For example, host a.com with a null carrier and a
     * blank value gives "a.comnull-1".
     */
    fun buildCacheKey(host: String, carrierName: String?): String {
        val rawAdg = dnsConfig.aug()
        val adg = if (rawAdg.isNullOrBlank()) "-1" else rawAdg
        return "$host$carrierName$adg"
    }

    /**
     * A hit returns true, and when no pull has been recorded it also starts a background fetch. A
     * miss on a non-empty list that has been pulled returns false with no request. Any other miss,
     * meaning an empty list or pull time 0, returns false and starts a background fetch.
     */
    fun isHostInWhiteList(host: String): Boolean {
        val pullTime = deviceResource.preferences().getLong(LAST_PULL_CONFIG_NAME, 0)
        val list = databaseLoader.get().map { it.host }
        return if (list.contains(host)) {
            logger.debug(TAG, "host:$host hit cache ,last update time is $pullTime")
            if (pullTime == 0L) {
                netListLoader.async()
            }
            return true
        } else {
            val localWhiteList = list.isEmpty()
            if (pullTime != 0L && !localWhiteList) {
                logger.debug(TAG, "host:$host cache not hit ,last update time is $pullTime")
                return false
            }
            logger.debug(TAG, "host:$host not hit cache，local size is ${list.size},last update time is $pullTime and will send request ")
            netListLoader.async()
            false
        }
    }

    /**
     * Blocks on the network loader when the stored list is empty or older than seven days.
     */
    fun refreshIfStale() {
        if (databaseLoader.get().isNullOrEmpty() || isListExpired()) {
            netListLoader.get()
        }
    }

    fun isForceLocalDns(host: String): Boolean {
        return deviceResource.preferences().getBoolean("gslb_force_local_dns_$host", false)
    }

    /**
     * A pull time of 0 means no pull has been recorded, and it counts as expired because the
     * difference is then the full current time.
     */
    @Synchronized
    fun isListExpired(): Boolean {
        val pullTime = deviceResource.preferences().getLong(LAST_PULL_CONFIG_NAME, 0)
        return currentMillis() - pullTime >= TimeUnit.DAYS.toMillis(7)
    }


    /**
     * Fetches synchronously and returns true only when a non-empty list arrives. It returns false
     * at once if another fetch holds the flag. On success it updates the table, the pull time and
     * the memory entry, notifies listeners, and then calls setLatelyIp(null) on every IP-cache
     * entry stored under each host's key.
     */
    fun requestWhiteListFromNet(): Boolean {
        if (requesting.compareAndSet(false, true)) {
            logger.debug(TAG, "resend white list request.")
            val remoteWhiteList = dnsServiceClient?.execute(whiteRequest)
            if (remoteWhiteList != null) {
                logger.debug(TAG, "refresh white list from net ,size is ${remoteWhiteList.size},update time ${formatNow()}")
                if (remoteWhiteList.isNotEmpty()) {
                    databaseHelper.updateWhiteDomainList(remoteWhiteList)
                    savePullTime()
                    unionCache.memory().put(WHITE_CACHE_KEY, remoteWhiteList)
                    GlobalDnsEventDispatcher.notifyWhiteListChange(remoteWhiteList.map { it.host })
                    remoteWhiteList.forEach {
                        val carrierName = deviceResource.deviceInfo().getCarrierName()
                        val buildCacheKey = buildCacheKey(it.host, carrierName)
                        DnsIPServiceLogic.getOrCreateCache(deviceResource.ioExecutor()).memory()
                            .get(buildCacheKey).map {
                                it.setLatelyIp(null)
                            }
                    }
                }
            }
            requesting.set(false)
            return !remoteWhiteList.isNullOrEmpty()
        } else {
            return false
        }
    }
}
