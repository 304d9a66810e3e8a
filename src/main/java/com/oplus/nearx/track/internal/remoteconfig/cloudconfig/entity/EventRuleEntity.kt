package com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity

import com.oplus.nearx.cloudconfig.anotation.FieldIndex

/**
 * One event's collection rule from the cloud config (keyed "eventType_eventId"): how the event is kept and uploaded,
 * and which devices (sampling intervals) record it.
 */
data class EventRuleEntity(
    @field:FieldIndex(index = 1) var eventType: String = "",
    @field:FieldIndex(index = 2) var eventId: String = "",
    @field:FieldIndex(index = 3) var dataType: Int = 1,
    @field:FieldIndex(index = 4) var uploadType: Int = 0,
    @field:FieldIndex(index = 5) var acceptNetType: String = "",
    @field:FieldIndex(index = 6) var headSwitch: Int = 0,
    @field:FieldIndex(index = 7) var trackType: Int = 0,
    @field:FieldIndex(index = 8) var samplingIntervals: String = ""
)
