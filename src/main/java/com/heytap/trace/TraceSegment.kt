package com.heytap.trace

/** One traced request: what was called, when, how long it took and how it ended. */
data class TraceSegment(
    val traceId: String = "",
    val method: String = "",
    val url: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val statusCode: Int = 0,
    val errorMessage: String? = null
)
