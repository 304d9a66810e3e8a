/*
 * Decides whether an event is allowed by the app's remote event-rule whitelist and, when allowed,
 * stamps the rule's settings onto the bean. filterBySample runs filterByRules, which matches the
 * "group_id" key, checks track-type enablement and calls applyEventRule. It then applies
 * device-based sampling using the intervals just copied onto the bean. checkRuleStatus wraps this
 * into a 0/1/-1 status, and isRealtimeEvent reads only the rule's upload type. Beans that pass are
 * mutated in place, so callers see the rule fields afterwards.
 */
package com.oplus.nearx.track.internal.record

import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.common.EventNetType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventRuleEntity
import com.oplus.nearx.track.internal.scan.dialog.SchemeHelper
import com.oplus.nearx.track.internal.utils.CdoMurmur3Hash
import com.oplus.nearx.track.internal.utils.Logger
import com.oplus.nearx.track.internal.utils.PhoneMsgUtil
import com.oplus.nearx.track.internal.utils.TAG
import com.oplus.nearx.track.internal.utils.TrackTypeHelper

object EventRuleService {

    /**
     * Returns 0 when there is no bean or no rule map at all. Returns -1 when group or id is empty,
     * or when the event fails the rules or sampling. Returns 1 when it passes.
     */
    fun checkRuleStatus(appId: Long, trackBean: TrackBean?): Int {
        if (trackBean == null) {
            return 0
        }
        if (trackBean.event_group.isEmpty() || trackBean.event_id.isEmpty()) {
            return -1
        }
        return TrackApi.getInstance(appId).remoteConfigManager.eventRuleConfig.let { map ->
            if (map.isEmpty()) {
                // 1. 白名单文件不存在
                0
            } else {
                // The map is non-empty here, so filterByRules's pass-through for an empty map does
                // not apply. filterBySample reads the config again itself.
                if (null != filterBySample(trackBean, appId)) {
                    // 2. 白名单
                    1
                } else {
                    // 3. 不在白名单范围内
                    -1
                }
            }
        }
    }

    /**
     * 抽样方法
     */
    private fun isInSampleInterval(simpleNum: Int, sampleIntervals: String): Boolean {
        try {
            // sampling switched off: every event passes
            if (!SchemeHelper.isCanUpload) {
                Logger.debug(TAG, "TrackExt", "sample is false")
                return true
            }
            Logger.debug(TAG, "TrackExt", "sample is true")

            // The expected form is "[a-b],[c-d]". Each piece loses its first and last character
            // and is split on "-", and both bounds are inclusive.
            val intervals = sampleIntervals.split(",")
            if (intervals.size > 10) {
                Logger.error(TAG, "TrackExt", "sample interval more than 10")
                return false
            }
            for (item in intervals) {
                val temp = item.substring(1, item.length - 1)
                val tempInterval = temp.split("-")

                var startInterval = tempInterval[0].toInt()
                var endInterval = tempInterval[1].toInt()
                // Reversed bounds are swapped, so with "[900-800]" a bucket of 850 matches.
                if (startInterval > endInterval) {
                    val t = startInterval
                    startInterval = endInterval
                    endInterval = t
                }
                if (startInterval <= simpleNum && simpleNum <= endInterval) {
                    return true
                }
            }
        } catch (e: Exception) {
            // Malformed pieces, such as a missing "-" or a non-numeric bound, land here, and the
            // event is treated as out of sample.
            Logger.error(TAG, "TrackExt", "sampleIntervals exception:$e")
        }
        return false
    }

    /**
     * desc  判断是否存在于事件配置信息中，若存在则返回事件配置信息；否则，返回null
     */
    fun filterBySample(
        trackBean: TrackBean,
        appId: Long
    ): TrackBean? = TrackApi.getInstance(appId).remoteConfigManager.eventRuleConfig.let { data ->

        filterByRules(appId, trackBean, data)
            ?.let { event ->
                if (event.event_sample_intervals.isNotBlank()
                    && event.event_sample_intervals != "[0-100000]"
                ) {
                    // Sampling runs only for a non-blank value other than the literal
                    // "[0-100000]", copied from the rule by applyEventRule. The bucket depends
                    // only on the device id string, so for the same intervals a given device falls
                    // in or out consistently.
                    val phone = PhoneMsgUtil.getDeviceId().toString()
                    if (isInSampleInterval(
                            CdoMurmur3Hash.murmurHashBucket(phone),
                            event.event_sample_intervals
                        )
                    ) {
                        event
                    } else {
                        Logger.info(
                            TAG,
                            "TrackRecord",
                            "appId=[$appId], result=[success:false, msg:\"event is not on the sample intervals\"], data=[$trackBean]"
                        )
                        null
                    }

                } else {
                    event
                }
            }
    }

    fun filterByRules(
        appId: Long,
        trackBean: TrackBean, filterMap: Map<String, EventRuleEntity>
    ): TrackBean? {
        // 1.  过滤map 内容为空
        if (filterMap.isEmpty()) {
            // No rules at all means the bean passes unchanged, with no rule fields applied.
            return trackBean
        }
        // 2. 在规则范围内
        return filterMap["${trackBean.event_group}_${trackBean.event_id}"]
            ?.let { item ->
                if (item.trackType == 4 || item.trackType == 2) {
                    // Types 2 and 4 are gated by the refreshed enabled track-type list; an empty
                    // list, or one lacking the type, drops the event.
                    TrackTypeHelper.refreshTrackType()
                    val trackType = TrackTypeHelper.getTrackType()
                    val trackTypeList = TrackTypeHelper.getTrackTypeList(trackType)
                    if (0 == trackTypeList.size) {
                        Logger.debug(
                            TAG, "DataFilterList",
                            "appId=[$appId] EventFilter: filterEventInternal() trackTypeList is empty,can not upload"
                        )
                        null
                    } else {
                        if (trackTypeList.contains(item.trackType)) {
                            applyEventRule(trackBean, item)
                            trackBean
                        } else {
                            Logger.info(
                                TAG, "TrackRecord",
                                "appId=[$appId], result=[success:false, msg:\"event is disabled by setTrackTypeEnable\"], data=[$trackBean]"
                            )
                            null
                        }
                    }
                } else {
                    // other track types take the rule without the enable check
                    applyEventRule(trackBean, item)
                    trackBean
                }
            }
            ?: run {
                // 3. 不在规则范围内，不上传
                Logger.info(
                    TAG, "TrackRecord",
                    "appId=[$appId], result=[success:false, msg:\"event is not on the whitelist\"], data=[$trackBean]"
                )
                // No rule for this group and id means the event is rejected.
                null
            }
    }

    /**
     * @desc desc 设置触发事件的 EventRule 规则限制
     */
    private fun applyEventRule(trackBean: TrackBean, eventRule: EventRuleEntity) {
        trackBean.head_switch = eventRule.headSwitch
        trackBean.track_type = eventRule.trackType
        trackBean.upload_type = eventRule.uploadType
        trackBean.data_type = eventRule.dataType
        // Every rule-matched bean is marked with event_cache_status 1 and the rule's sampling
        // intervals, which filterBySample then reads.
        trackBean.event_cache_status = 1
        trackBean.event_sample_intervals = eventRule.samplingIntervals
        if (eventRule.uploadType != UploadType.REALTIME.value()) {
            // 实时上传不需要配置上传网络类型
            trackBean.event_net_type =
                if (eventRule.acceptNetType == "WIFI")
                    // Only the exact string "WIFI" restricts to Wi-Fi; any other value allows all
                    // networks. For realtime uploads, event_net_type is left as it was.
                    EventNetType.NET_TYPE_WIFI else EventNetType.NET_TYPE_ALL_NET
        }
    }

    /**
     * 主动带入需要实时上传的事件
     *
     */
    fun isRealtimeEvent(appId: Long, eventGroup: String, eventId: String): Boolean {
        // An invalid app id, or a blank group or id, returns false without touching the config.
        if (appId <= 0 || eventGroup.isBlank() || eventId.isNullOrBlank()) {
            return false
        }
        TrackApi.getInstance(appId).remoteConfigManager.eventRuleConfig.let {
            if (it.isNullOrEmpty()) {
                return false
            }
            // True only when a rule exists for "group_id" and its upload type equals the realtime
            // value; a missing rule gives false.
            return it["${eventGroup}_${eventId}"]?.uploadType == UploadType.REALTIME.value()
        }

    }
}
