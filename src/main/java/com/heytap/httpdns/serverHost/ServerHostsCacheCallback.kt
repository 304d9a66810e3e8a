/*
 * Stores host lists delivered by an asynchronous cache load in the manager's memory cache, grouped
 * by preset host; manager must be set before call runs.
 */
package com.heytap.httpdns.serverHost

import com.heytap.common.CacheAsyncCallback

internal class ServerHostsCacheCallback : CacheAsyncCallback<ServerHostInfo> {
    lateinit var manager: ServerHostManager

    override fun call(data: List<ServerHostInfo>) {
        data.forEach { _ ->
            data.groupBy { it.presetHost }
                .forEach {
                    manager.cache.memory().put(
                        it.key,
                        it.value
                    )
                }
        }
    }
}
