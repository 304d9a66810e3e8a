package com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity

/**
 * One event's blacklist entry from the cloud config: the property keys removed from it ("[a,b]") and the operators
 * for which the event is dropped.
 */
data class EventBlackEntity(
    var eventType: String = "",
    var eventId: String = "",
    var blackKey: String = "",
    var operationBlackList: String? = null
)
