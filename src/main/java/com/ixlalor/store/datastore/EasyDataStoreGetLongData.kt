/*
 * Reads the Long stored under key once from the store that EasyDataStore.getDataStore() returns.
 */
package com.ixlalor.store.datastore

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun getLongData(key: String, defaultValue: Long): Long {
    val dataStore = EasyDataStore.getDataStore()
    // first() takes the current snapshot and returns, so the call does not wait for later changes.
    return dataStore.data.map {
        it[longPreferencesKey(key)] ?: defaultValue
    }.first()
}
