package com.heytap.store.base.core.util

/**
 * Receiver of a doAsync block. Work started from it with doAsync runs on the background pool
 * as well.
 */
class AsyncContext internal constructor() {
    fun doAsync(task: AsyncContext.() -> Unit) = com.heytap.store.base.core.util.doAsync(task)
}
