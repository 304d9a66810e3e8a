package com.heytap.common

/**
 * Handling data requested from network.
 */
interface RequestDataLoader<T> : GetLoader<T> {
    /**
     * Determines whether the cache has expired and should be requested again.
     *
     * @param expireAction Method callback to evaluate whether the cache has expired.
     */
    fun expireIf(expireAction: () -> Boolean): RequestDataLoader<T>

    /**
     * Saves the result in memory by the given `key`.
     */
    fun saveInMem(key: String): RequestDataLoader<T>

    /**
     * Returns the stored list, requesting again when it is missing or expired.
     */
    override fun get(): List<T>

    /**
     * Starts a background load with no callback, so it only refreshes the stored result.
     */
    override fun async()

    /**
     * Checks out the value at once, and there would be a new value reloaded asynchronously.
     * You could observe it with the [CacheAsyncCallback].
     */
    override fun async(callback: CacheAsyncCallback<T>)

    /**
     * Clears the saved result in memory.
     */
    fun clear()
}
