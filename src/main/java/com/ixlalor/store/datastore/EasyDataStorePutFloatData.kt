/*
 * Saves a float under the key in the shared EasyDataStore and returns the edited preferences.
 */
package com.ixlalor.store.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.sync.withLock

/**
 * Easy dataStore put Float data
 */
suspend fun putFloatData(key: String, value: Float): Preferences {
    val mutex = EasyDataStore.mutex
    // Locking EasyDataStore.mutex first queues this write behind any other writer holding that
    // lock; withLock releases it on return or on an exception.
    mutex.withLock {
        val dataStore = EasyDataStore.dataStore
        //写入数据
        return dataStore.edit { preferences ->
            preferences[floatPreferencesKey(key)] = value
        }
    }
}
