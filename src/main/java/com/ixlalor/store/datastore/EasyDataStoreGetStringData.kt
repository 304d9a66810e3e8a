/*
 * Reads a string preference once from the shared EasyDataStore, taking only the first emitted
 * snapshot.
 */
package com.ixlalor.store.datastore

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Easy dataStore get String data
 */
suspend fun getStringData(key: String, default: String? = null): String {
    val dataStore = EasyDataStore.dataStore
    // A missing key gives the default; if that default is null, the result is an empty string.
    return dataStore.data
        .map { preferences ->
            preferences[stringPreferencesKey(key)] ?: default
        }.first() ?: ""
}
