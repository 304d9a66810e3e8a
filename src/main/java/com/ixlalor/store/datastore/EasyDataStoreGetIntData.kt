/*
 * Reads the Int stored under key once from the store that EasyDataStore.getDataStore() returns.
 */
package com.ixlalor.store.datastore

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun getIntData(key: String, defaultValue: Int): Int {
    val dataStore = EasyDataStore.getDataStore()
    return dataStore.data.map {
        // When the key is absent, the elvis operator returns defaultValue, e.g. 0 if the caller
        // passed 0.
        it[intPreferencesKey(key)] ?: defaultValue
    }.first()
}
