package com.oplus.nearx.track.internal.remoteconfig

import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventRuleEntity

/** Told when the event rules of the cloud config change. */
fun interface RemoteEventRuleCallback {
    fun onEventRuleUpdate(eventRules: Map<String, EventRuleEntity>)
}
