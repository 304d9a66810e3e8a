package com.heytap.nearx.taphttp.statitics

/** Whether HTTP DNS stats are kept, where they go (null: the log) and the sampling ratio (percent). */
class HttpStatConfig(
    val enable: Boolean,
    val statisticCaller: ((Map<String, String>) -> Unit)?,
    val sampleRatio: Int
)
