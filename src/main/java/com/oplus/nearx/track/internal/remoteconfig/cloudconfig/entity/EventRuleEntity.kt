package com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity

/**
 * One event's collection rule from the cloud config (keyed "eventType_eventId"): how the event is kept and uploaded,
 * and which devices (sampling intervals) record it.
 */
data class EventRuleEntity(
    var eventType: String = "",
    var eventId: String = "",
    var dataType: Int = 1,
    var uploadType: Int = 0,
    var acceptNetType: String = "",
    var headSwitch: Int = 0,
    var trackType: Int = 0,
    var samplingIntervals: String = ""
)
