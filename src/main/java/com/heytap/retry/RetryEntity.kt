package com.heytap.retry

/** One retry rule from cloud config: requests to [host] are retried up to [retryCount] times. */
data class RetryEntity(
    val host: String = "",
    val retryCount: Int = 0
)
