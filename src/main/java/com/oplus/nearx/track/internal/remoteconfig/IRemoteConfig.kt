/*
 * Defines the remote-config (cloud control) contract that each app's TrackApi exposes. It covers
 * setup and update checks, and it gives the upload switches, hosts, batch sizes, intervals, event
 * rules, blacklist and bitmap settings. If no argument is passed to init, it picks the test
 * environment when the shared preference "enableScanTestDeviceMode" is true or when
 * GlobalConfigHelper reports a test device. CloudCtrlUpdateInterceptor depends on two calls:
 * getProductVersion, to build its version header, and notifyUpdate, to push version changes that
 * the gateway reports.
 */
package com.oplus.nearx.track.internal.remoteconfig

import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.model.BitMapConfig
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventBlackEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventRuleEntity
import com.oplus.nearx.track.internal.storage.sp.SharePreferenceHelper
import kotlin.Pair

/**
 * 远程配置（云控）接口
 */
interface IRemoteConfig {

    /**
     * 检查配置更新
     */
    fun checkUpdate()

    /**
     * 可切换 上报环境 true 测试环境 false 正式环境
     * 默认：开启了扫描测试设备模式，或 GlobalConfigHelper 判定为测试设备时为测试环境
     */
    fun init(
        isTest: Boolean = SharePreferenceHelper.getSharedPreferences()
            .getBoolean("enableScanTestDeviceMode", false)
                || GlobalConfigHelper.isTestDevice()
    )

    /**
     * 应用事件规则配置是否已初始化
     */
    fun getAppEventRuleConfigInitState(): Boolean

    /**
     * DCC 配置是否已初始化
     */
    fun getDccConfigInitState(): Boolean

    /**
     * sdk 是否开启 上报
     */
    fun enableUploadTrack(): Boolean

    /**
     * 是否开启 HLog
     */
    val isEnableHLog: Boolean

    /**
     * 是否允许 flush
     */
    fun getEnableFlush(): Boolean

    /**
     * 均衡上报开关
     */
    fun getBalanceSwitch(): Boolean

    /**
     * 均衡打点的 头部开关
     */
    fun getBalanceHeadSwitch(): Long

    /**
     * 業務上報 主機
     */
    fun getBziUploadHost(): String

    /**
     * 技術上報 主機
     */
    fun getTechUploadHost(): String

    /**
     * 上传数据 多少条，当前上传
     */
    fun getUploadIntervalCount(): Int


    /**
     * 上传数据的时间间隔
     */
    fun getUploadIntervalTime(): Long

    /**
     * hash 上传数据的时间间隔
     */
    fun getHashUploadIntervalTime(): Long

    /**
     * hash 上传数据多少条，当前上传
     */
    fun getHashUploadIntervalCount(): Int

    /**
     * 网络连接时是否禁止 flush
     */
    fun getDisableNetConnectedFlush(): Boolean


    /**
     * 各配置的 productId 与版本号
     */

    fun getProductVersion(): List<Pair<String, Int>>

    /**
     * Nullable, unlike getProductVersion, so callers must handle the case where there is no
     * app-level product/version pair.
     */
    fun getAppProductVersion(): Pair<String, Int>?

    fun getEventRuleConfig(): Map<String, EventRuleEntity>

    /**
     * GlobalCloudConfig keeps maps of this type keyed as "eventType_eventId".
     */
    fun getBlackEventRuleConfig(): Map<String, EventBlackEntity>

    /**
     * GlobalCloudConfig clamps a field with this name to the UploadStrategy bounds when its
     * appConfig is assigned.
     */
    fun getBalanceIntervalTime(): Long

    fun getBalanceFlushIntervalTime(): Long

    fun reInitGlobalDomainControl()

    fun setRemoteEventRuleCallback(callback: RemoteEventRuleCallback)

    /**
     * Both bitmap lookups take an event group and an event id and return a non-null BitMapConfig.
     */
    fun getBitMapConfig(eventGroup: String, eventId: String): BitMapConfig

    fun getBitMapConfigFormSp(eventGroup: String, eventId: String): BitMapConfig

    /**
     * CloudCtrlUpdateInterceptor calls this on every known app id. It passes each "compass_"
     * product from the gateway header, with the version parsed from the header, or 0 if the
     * version is not an integer.
     */
    fun notifyUpdate(productId: String, version: Int)

    fun release()

}
