package com.oplus.nearx.track.internal.remoteconfig

import com.oplus.nearx.track.internal.model.BitMapConfig
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventBlackEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventRuleEntity
import com.oplus.nearx.track.internal.remoteconfig.control.BaseControl
import com.oplus.nearx.track.internal.remoteconfig.control.BlackListControl
import com.oplus.nearx.track.internal.remoteconfig.control.EventRuleControl
import com.oplus.nearx.track.internal.utils.getLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * The cloud config of one app id: its event rules and blacklist (keyed "eventType_eventId"), upload hosts and
 * intervals, and the config products' versions. Until a cloud config product arrives, the SDK's defaults hold: no
 * rules (every event is recorded), uploads every 15 s or 100 events. [init] starts the products that deliver the
 * rules and the blacklist.
 */
class RemoteConfigManager(private val appId: Long) : IRemoteConfig {

    @Volatile
    private var isTest = false

    @Volatile
    private var eventRules: Map<String, EventRuleEntity> = emptyMap()

    @Volatile
    private var blackRules: Map<String, EventBlackEntity> = emptyMap()

    private val productVersions = ConcurrentHashMap<String, Int>()

    @Volatile
    private var controls: List<BaseControl<Any?>> = emptyList()

    @Volatile
    private var eventRuleCallback: RemoteEventRuleCallback? = null

    val eventRuleConfig: Map<String, EventRuleEntity>
        @JvmName("eventRuleConfigValue") get() = eventRules

    val blackEventRuleConfig: Map<String, EventBlackEntity>
        @JvmName("blackEventRuleConfigValue") get() = blackRules

    /** The rules a cloud config product brought (keyed "eventType_eventId"); empty lists keep the old ones. */
    fun updateEventRules(rules: List<EventRuleEntity>, blackList: List<EventBlackEntity>) {
        if (rules.isNotEmpty()) {
            eventRules = rules.associateBy { "${it.eventType}_${it.eventId}" }
            eventRuleCallback?.onEventRuleUpdate(eventRules)
        }
        if (blackList.isNotEmpty()) blackRules = blackList.associateBy { "${it.eventType}_${it.eventId}" }
    }

    override fun checkUpdate() {
        getLogger().debug(TAG, "appId=[$appId] checkUpdate, products=$productVersions")
    }

    /** Starts the cloud config products of the app id (test or release environment): blacklist and event rules. */
    @Suppress("UNCHECKED_CAST")
    override fun init(isTest: Boolean) {
        this.isTest = isTest
        val blackList = BlackListControl(appId, isTest)
        blackList.subscribeControl { updateEventRules(emptyList(), it as List<EventBlackEntity>) }
        val eventRule = EventRuleControl(appId, isTest)
        eventRule.subscribeControl { updateEventRules(it as List<EventRuleEntity>, emptyList()) }
        controls = listOf(blackList, eventRule)
    }

    override fun getAppEventRuleConfigInitState(): Boolean = eventRules.isNotEmpty()

    override fun getDccConfigInitState(): Boolean = productVersions.isNotEmpty()

    override fun enableUploadTrack(): Boolean = true

    override val isEnableHLog: Boolean
        get() = false

    override fun getEnableFlush(): Boolean = true

    override fun getBalanceSwitch(): Boolean = false

    override fun getBalanceHeadSwitch(): Long = 0L

    override fun getBziUploadHost(): String = RemoteGlobalConfigManager.getBizUploadHost()

    override fun getTechUploadHost(): String = RemoteGlobalConfigManager.getTechUploadHost()

    override fun getUploadIntervalCount(): Int = 100

    override fun getUploadIntervalTime(): Long = 15000L

    override fun getHashUploadIntervalTime(): Long = 3600000L

    override fun getHashUploadIntervalCount(): Int = 100

    override fun getDisableNetConnectedFlush(): Boolean = false

    override fun getProductVersion(): List<Pair<String, Int>> = productVersions.map { it.key to it.value }

    override fun getAppProductVersion(): Pair<String, Int>? = getProductVersion().firstOrNull()

    override fun getEventRuleConfig(): Map<String, EventRuleEntity> = eventRules

    override fun getBlackEventRuleConfig(): Map<String, EventBlackEntity> = blackRules

    override fun getBalanceIntervalTime(): Long = 3600000L

    override fun getBalanceFlushIntervalTime(): Long = 3600000L

    override fun reInitGlobalDomainControl() = Unit

    override fun setRemoteEventRuleCallback(callback: RemoteEventRuleCallback) {
        eventRuleCallback = callback
    }

    override fun getBitMapConfig(eventGroup: String, eventId: String): BitMapConfig = BitMapConfig(eventGroup, eventId)

    override fun getBitMapConfigFormSp(eventGroup: String, eventId: String): BitMapConfig =
        getBitMapConfig(eventGroup, eventId)

    /** The gateway told a newer version of a config product: it is kept, to be fetched on the next check. */
    override fun notifyUpdate(productId: String, version: Int) {
        getLogger().debug(TAG, "appId=[$appId] notifyUpdate productId=$productId version=$version")
        productVersions[productId] = version
    }

    override fun release() {
        eventRuleCallback = null
        controls.forEach { it.release() }
    }

    companion object {
        private const val TAG = "RemoteConfigManager"
    }
}
