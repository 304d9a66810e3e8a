package com.heytap.common

import java.util.concurrent.ConcurrentHashMap

/** The in-memory part of the union cache: lists of T by key. A missing key reads as an empty list. */
class MemCacheLoader<T> {
    private val cache = ConcurrentHashMap<String, List<T>>()

    fun get(key: String): List<T> = cache[key] ?: emptyList()

    fun put(key: String, value: List<T>) {
        cache[key] = value
    }

    fun contain(key: String): Boolean = cache.containsKey(key)

    fun remove(key: String) {
        cache.remove(key)
    }

    fun clear() {
        cache.clear()
    }
}
