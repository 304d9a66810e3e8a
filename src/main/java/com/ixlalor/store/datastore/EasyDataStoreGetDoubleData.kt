/*
 * Reads the Double stored under key once from the store that EasyDataStore.getDataStore() returns.
 */
package com.ixlalor.store.datastore

import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun getDoubleData(key: String, defaultValue: Double): Double {
    val dataStore = EasyDataStore.getDataStore()
    // first() takes only the current snapshot, and a missing key yields defaultValue instead of
    // null.
    return dataStore.data.map {
        it[doublePreferencesKey(key)] ?: defaultValue
    }.first()
}
