package com.ixlalor.store.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Each call blocks its calling thread until the edit finishes, and the mutex lets only one edit
 * from this object run at a time.
 */
object EasyDataStore {
    private val mutex = Mutex()

    /**
     * Any call before this is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var dataStore: DataStore<Preferences>

    // 写入String类型的数据
    fun putStringData(key: String, value: String) {
        runBlocking {
            mutex.withLock {
                dataStore.edit {
                    it[stringPreferencesKey(key)] = value
                }
            }
        }
    }

    // 写入Int类型数据
    fun putIntData(key: String, value: Int) {
        runBlocking {
            mutex.withLock {
                dataStore.edit {
                    it[intPreferencesKey(key)] = value
                }
            }
        }
    }

    // 写入Long类型数据
    fun putLongData(key: String, value: Long) {
        runBlocking {
            mutex.withLock {
                dataStore.edit {
                    it[longPreferencesKey(key)] = value
                }
            }
        }
    }

    // 删除数据
    fun removeObject(key: String) {
        runBlocking {
            mutex.withLock {
                dataStore.edit {
                    // Only the String-typed key is removed, so an Int or Long stored under the
                    // same name stays.
                    it.remove(stringPreferencesKey(key))
                }
            }
        }
    }
}
