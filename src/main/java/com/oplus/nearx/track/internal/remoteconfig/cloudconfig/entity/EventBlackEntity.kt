package com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity

import com.oplus.nearx.cloudconfig.anotation.FieldIndex

/**
 * One event's blacklist entry from the cloud config: the property keys removed from it ("[a,b]") and the operators
 * for which the event is dropped.
 */
data class EventBlackEntity(
    @field:FieldIndex(index = 1) var eventType: String = "",
    @field:FieldIndex(index = 2) var eventId: String = "",
    @field:FieldIndex(index = 3) var blackKey: String = "",
    @field:FieldIndex(index = 4) var operationBlackList: String? = null
)
