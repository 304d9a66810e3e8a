/*
 * Reads the Float stored under key once from the store that EasyDataStore.getDataStore() returns.
 */
package com.ixlalor.store.datastore

import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun getFloatData(key: String, defaultValue: Float): Float {
    val dataStore = EasyDataStore.getDataStore()
    // The mapped flow is collected only until its first value, so later writes are not observed.
    return dataStore.data.map {
        it[floatPreferencesKey(key)] ?: defaultValue
    }.first()
}
