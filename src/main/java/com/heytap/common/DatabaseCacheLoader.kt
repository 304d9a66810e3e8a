package com.heytap.common

/**
 * Builder-style loader over a database query. The configuring calls return a DatabaseCacheLoader,
 * so they can be chained before get or async.
 */
interface DatabaseCacheLoader<T> : GetLoader<T> {
    /**
     * Removes the value from db if it has become expired.
     *
     * @param dropAction Removes the value from db.
     * @param expireAction Invoked to evaluate whether the cached value has expired.
     */
    fun dropIfExpire(
        dropAction: () -> Unit,
        expireAction: (List<T>) -> Boolean
    ): DatabaseCacheLoader<T>

    /**
     * Saves the result in memory by the given `key`.
     */
    fun saveInMem(key: String): DatabaseCacheLoader<T>

    override fun get(): List<T>

    /**
     * Runs the load in the background and reports no result.
     */
    override fun async()

    /**
     * Checks out the value at once, and there would be a new value reloaded asynchronously.
     * You could observe it with the [CacheAsyncCallback].
     */
    override fun async(callback: CacheAsyncCallback<T>)

    /**
     * Invoked to clear the cache in memory that stored the value into it.
     */
    fun clearInMem()
}
