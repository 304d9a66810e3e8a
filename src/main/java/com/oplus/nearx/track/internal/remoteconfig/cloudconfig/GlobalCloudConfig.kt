/*
 * Holds one app's cloud config in memory: upload settings, flexible settings, business and
 * technical upload hosts, and the event rule and blacklist maps. Assigning appConfig clamps each
 * upload field to fixed UploadStrategy bounds. The update methods rebuild the event maps from
 * lists keyed as "eventType_eventId" and take the hosts from the global domain list.
 */
package com.oplus.nearx.track.internal.remoteconfig.cloudconfig

import com.heytap.nearx.tangramconfig.AreaHostEntity
import com.oplus.nearx.track.internal.common.Constants.UploadStrategy
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.AppConfigEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.AppConfigFlexibleEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventBlackEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventRuleEntity
import com.oplus.nearx.track.internal.utils.trackLogger
import java.util.concurrent.ConcurrentHashMap

internal class GlobalCloudConfig {

    companion object {
        private const val TAG = "AppGlobalCloudConfig"

        /**
         * 将配置项限制在 UploadStrategy 的上下限之内
         */
        private fun clampConfig(config: AppConfigEntity): AppConfigEntity {
            // Each field is first capped at its upper bound and then raised to its lower bound. If
            // a lower bound were above its upper bound, the lower bound would win. The entity is
            // changed in place and the same instance is returned.
            config.apply {
                if (uploadIntervalCount > UploadStrategy.smallBatchSize) {
                    uploadIntervalCount = UploadStrategy.smallBatchSize
                }
                if (uploadIntervalCount < UploadStrategy.retryCount) {
                    uploadIntervalCount = UploadStrategy.retryCount
                }
                if (uploadIntervalTime > UploadStrategy.idleIntervalMs) {
                    uploadIntervalTime = UploadStrategy.idleIntervalMs
                }
                if (uploadIntervalTime < UploadStrategy.pollIntervalMs) {
                    uploadIntervalTime = UploadStrategy.pollIntervalMs
                }
                if (hashTimeFrom > UploadStrategy.longIntervalMs) {
                    hashTimeFrom = UploadStrategy.longIntervalMs
                }
                if (hashTimeFrom < UploadStrategy.netTimeoutMs) {
                    hashTimeFrom = UploadStrategy.netTimeoutMs
                }
                if (hashTimeUntil > UploadStrategy.longIntervalMs) {
                    hashTimeUntil = UploadStrategy.longIntervalMs
                }
                if (hashTimeUntil < UploadStrategy.netTimeoutMs) {
                    hashTimeUntil = UploadStrategy.netTimeoutMs
                }
                if (hashUploadIntervalCount > UploadStrategy.maxQueueSize) {
                    hashUploadIntervalCount = UploadStrategy.maxQueueSize
                }
                if (hashUploadIntervalCount < UploadStrategy.maxRecordCount) {
                    hashUploadIntervalCount = UploadStrategy.maxRecordCount
                }
                if (balanceIntervalTime > UploadStrategy.dayIntervalMs) {
                    balanceIntervalTime = UploadStrategy.dayIntervalMs
                }
                if (balanceIntervalTime < UploadStrategy.retryTimeoutMs) {
                    balanceIntervalTime = UploadStrategy.retryTimeoutMs
                }
                if (balanceFlushIntervalTime > UploadStrategy.weekIntervalMs) {
                    balanceFlushIntervalTime = UploadStrategy.weekIntervalMs
                }
                if (balanceFlushIntervalTime < UploadStrategy.defaultTimeoutMs) {
                    balanceFlushIntervalTime = UploadStrategy.defaultTimeoutMs
                }
            }
            return config
        }

    }

    /**
     * 应用的配置信息，赋值时各项会被限制在上下限之内
     */
    var appConfig = AppConfigEntity()
        set(value) {
            // The setter changes the object passed in, so the caller's instance also ends up
            // clamped. The initial AppConfigEntity() is set directly and is not clamped.
            field = clampConfig(value)
        }

    var appConfigFlexible = AppConfigFlexibleEntity()

    /**
     * Empty until updateGlobalDomains sees a "BIZ" entry; the same applies to techHost with
     * "TECH".
     */
    var bizHost = ""

    var techHost = ""

    /**
     * Kept exactly as passed to updateGlobalDomains, including entries whose tags matched neither
     * host.
     */
    private var globalDomains: List<AreaHostEntity> = emptyList()
    /**
     * 应用事件采集配置信息
     */
    var eventRuleMap: Map<String, EventRuleEntity> = emptyMap()
        private set

    /**
     * 事件黑名单配置信息
     */
    var eventBlackMap: Map<String, EventBlackEntity> = emptyMap()
        private set

    fun updateEventBlackList(blackEventList: List<EventBlackEntity>) {
        // An empty list leaves the previous map in place, so the blacklist cannot be cleared this
        // way.
        if (blackEventList.isEmpty()) return
        // config event map
        val tmp: MutableMap<String, EventBlackEntity> = ConcurrentHashMap()
        for (entity in blackEventList) {
            // For example, type "A" and id 7 give the key "A_7"; if two entities share a key, the
            // later one replaces the earlier.
            tmp["${entity.eventType}_${entity.eventId}"] = entity
        }
        eventBlackMap = tmp
    }

    fun updateEventRuleList(eventRuleList: List<EventRuleEntity>) {
        // As with the blacklist, an empty list keeps the existing rules, and for duplicate keys
        // the last entity wins.
        if (eventRuleList.isEmpty()) return
        val tmp: MutableMap<String, EventRuleEntity> = ConcurrentHashMap()
        for (entity in eventRuleList) {
            tmp["${entity.eventType}_${entity.eventId}"] = entity
        }
        eventRuleMap = tmp
    }

    fun updateGlobalDomains(config: List<AreaHostEntity>) {
        // If several entries share a tag, the last one sets the host. A tag missing from the list
        // leaves its host at the previous value.
        for (domain in config) {
            when (domain.tag) {
                "BIZ" -> {
                    bizHost = domain.host
                }
                "TECH" -> {
                    techHost = domain.host
                }
                else -> {
                    trackLogger().error(TAG, "globalDomain tag not in [BIZ,TECH]")
                }
            }
        }
        globalDomains = config
    }


}
