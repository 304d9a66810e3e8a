/*
 * Stores a double under the given key in the shared EasyDataStore and returns the preferences
 * after the edit.
 */
package com.ixlalor.store.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.sync.withLock

/**
 * Easy dataStore put Double data
 */
suspend fun putDoubleData(key: String, value: Double): Preferences {
    val mutex = EasyDataStore.mutex
    // The shared mutex makes this edit wait while putBooleanData or putFloatData holds it, so
    // these writers run one at a time.
    mutex.withLock {
        val dataStore = EasyDataStore.dataStore
        //写入数据
        return dataStore.edit { preferences ->
            preferences[doublePreferencesKey(key)] = value
        }
    }
}
