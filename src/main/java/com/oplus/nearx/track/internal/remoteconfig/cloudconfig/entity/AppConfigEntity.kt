package com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity

/**
 * The app's upload settings from the global cloud config: upload batch size and interval, the hash upload window and
 * batch size, and the balance intervals. The defaults are the SDK's own until a config arrives.
 */
data class AppConfigEntity(
    var uploadIntervalCount: Int = 100,
    var uploadIntervalTime: Long = 15000L,
    var hashTimeFrom: Long = 3600000L,
    var hashTimeUntil: Long = 3600000L,
    var hashUploadIntervalCount: Int = 100,
    var balanceIntervalTime: Long = 3600000L,
    var balanceFlushIntervalTime: Long = 3600000L
)
