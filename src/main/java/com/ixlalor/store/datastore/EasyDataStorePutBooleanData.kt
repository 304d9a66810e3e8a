/*
 * Writes one boolean preference to the shared EasyDataStore and returns the preferences snapshot
 * after the edit.
 */
package com.ixlalor.store.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.sync.withLock

/**
 * Easy dataStore put Boolean data
 */
suspend fun putBooleanData(key: String, value: Boolean): Preferences {
    val mutex = EasyDataStore.mutex
    // Holding EasyDataStore.mutex makes this write wait for putDoubleData and putFloatData, which
    // lock the same mutex.
    mutex.withLock {
        val dataStore = EasyDataStore.dataStore
        //写入数据
        return dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(key)] = value
        }
    }
}
