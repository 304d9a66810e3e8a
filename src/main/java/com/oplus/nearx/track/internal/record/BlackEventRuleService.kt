/*
 * Applies per-app blacklist rules to a tracked event before it goes further. applyBlackList reads
 * the app's blacklist map from its remote config and hands it to filterEvent. filterEvent looks up
 * the entry keyed "group_id" and asks shouldDrop for a verdict, using the device operator.
 * shouldDrop either drops the whole event or strips the listed keys from the bean's event_info
 * JSON through removeBlackKeys. A bean that is returned may therefore already have been modified
 * in place.
 */
package com.oplus.nearx.track.internal.record

import android.text.TextUtils
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventBlackEntity
import com.oplus.nearx.track.internal.utils.Logger
import com.oplus.nearx.track.internal.utils.PhoneMsgUtil
import com.oplus.nearx.track.internal.utils.TAG
import com.oplus.nearx.track.internal.utils.stackTraceString
import org.json.JSONException
import org.json.JSONObject

object BlackEventRuleService {

    /**
     * 黑名单控制，配置事件不上报
     */
    private fun shouldDrop(
        appId: Long,
        eventRuleEntity: EventBlackEntity,
        operation: String,
        trackBean: TrackBean
    ): Boolean {
        return try {
            val blackKey = eventRuleEntity.blackKey.trim()
            // A blank or "[]" key list means no key stripping, so a matching rule then drops the
            // event outright.
            val isBlackKeyEnable = blackKey.isNotEmpty() && !TextUtils.equals(blackKey, "[]")
            val operationBlackList = eventRuleEntity.operationBlackList
            var isBlackListOpen = true
            if (operationBlackList.isNullOrEmpty() || TextUtils.equals(
                    operationBlackList.trim(),
                    "[]"
                )
            ) {
                if (isBlackKeyEnable) {
                    // only the black keys are removed, the event itself is kept
                    removeBlackKeys(blackKey, trackBean)
                    isBlackListOpen = false
                }
            } else {
                Logger.debug(
                    TAG, "DataFilterBlackList",
                    "appId=[$appId] EventFilter: is contains operation = [${
                        operationBlackList.contains(
                            operation
                        )
                    }]"
                )
                // The operation list is a String, so contains is a substring test against its raw
                // text. An empty operator, or one not found, keeps the event untouched.
                if (operation.isNullOrEmpty() || !operationBlackList.contains(operation)) {
                    isBlackListOpen = false
                } else if (isBlackKeyEnable) {
                    removeBlackKeys(blackKey, trackBean)
                    isBlackListOpen = false
                }
            }
            return isBlackListOpen
        } catch (e: JSONException) {
            Logger.error(
                TAG, "DataFilterBlackList",
                "appId=[$appId] EventFilter: generate cacheEventRuleMap error=[${stackTraceString(e)}]"
            )
            // On a JSON failure the event is kept rather than dropped.
            false
        }
    }

    private fun removeBlackKeys(blackKey: String, trackBean: TrackBean) {
        var blackKey = blackKey
        // blackKey arrives trimmed and non-empty from shouldDrop, so indexing its first and last
        // characters stays in range; "[a,b]" becomes "a,b".
        if (TextUtils.equals("[", blackKey[0].toString())
            && TextUtils.equals(
                "]",
                blackKey[blackKey.length - 1].toString()
            )
        ) {
            blackKey = blackKey.trim().substring(1, blackKey.length - 1)
        }
        if (blackKey.isNullOrEmpty()) {
            return
        }
        // Pieces are not trimmed after the split, so "a, b" looks up "a" and " b".
        val blackKeys = blackKey.split(",")
        for (key in blackKeys) {
            try {
                // event_info is reparsed for each key and rewritten only when that key was
                // present; a parse error skips that key silently.
                val item = JSONObject(trackBean.event_info)
                if (item.has(key)) {
                    item.remove(key)
                    trackBean.event_info = item.toString()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun applyBlackList(trackBean: TrackBean, appId: Long): TrackBean? = TrackApi
        // 1. 获取黑名单
        .getInstance(appId).remoteConfigManager.blackEventRuleConfig.let { map ->
            // 2. 过滤事件
            filterEvent(appId, trackBean, map)
        }

    fun filterEvent(
        appId: Long,
        trackBean: TrackBean,
        filterMap: Map<String, EventBlackEntity>
    ): TrackBean? = filterMap["${trackBean.event_group}_${trackBean.event_id}"]
        .let { item ->
            if (item != null && shouldDrop(appId, item, PhoneMsgUtil.getOperator(), trackBean)) {
                // 1. 开启 黑名单， 该事件在白名单范围内不上报
                Logger.debug(
                    TAG, "DataFilterBlackList",
                    "appId=[$appId] EventFilter: blackList is open , [eventType=${trackBean.event_group}]_[eventId=${trackBean.event_id}] is in the whiteList range,can't upload"
                )
                // null tells the caller to discard the event.
                null
            } else {
                trackBean
            }
        }
}
