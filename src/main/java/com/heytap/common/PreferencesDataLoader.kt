package com.heytap.common

/** Loader over values kept in preferences, remembered in memory under the key given to saveInMem. */
interface PreferencesDataLoader<T> {
    fun saveInMem(key: String): PreferencesDataLoader<T>

    fun get(key: String): List<T>

    fun clear()
}
