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
import android.app.Application
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import com.heytap.store.base.core.util.json.Gsons
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Each call blocks its calling thread until the edit finishes, and the mutex lets only one edit
 * from this object run at a time.
 *
 * 基于 [DataStore] 实现的简单 KV 存储工具类。
 */
object EasyDataStore {
    internal val mutex = Mutex()

    /**
     * Any call before this is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var dataStore: DataStore<Preferences>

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

    /**
     * @param context application
     * @param handler 自定义数据崩溃处理
     * @param migrations 数据迁移处理
     * @param scope 协程作用域
     * @return DataStore<Preferences>
     */
    private fun createDataStore(
        context: Application,
        handler: ReplaceFileCorruptionHandler<Preferences>? = null,
        migrations: List<DataMigration<Preferences>> = emptyList(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    ): DataStore<Preferences> {
        // SupervisorJob keeps a failed child coroutine from cancelling the whole store scope.
        return PreferenceDataStoreFactory.create(
            // 自定义数据处理崩溃，默认是删除数据文件并使用空的数据进行覆盖。
            corruptionHandler = handler ?: ReplaceFileCorruptionHandler {
                // On a corrupted file the file is deleted and an empty Preferences replaces it, so
                // every stored key is lost, not just the unreadable one.
                createEmptyPreferences(context)
            },
            // 数据迁移处理。
            migrations = migrations,
            // 协程作用域。
            scope = scope,
            // 数据存储文件生产器。
            produceFile = {
                getPreferencesFile(context)
            }
        )
    }

    /**
     * 获取 Boolean 数据，会阻塞当前线程。
     *
     * @param key 数据key.
     * @return Boolean
     */
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        // This blocks the calling thread until the current snapshot is read. init must have run
        // first.
        return runBlocking {
            dataStore.data.map {
                it[booleanPreferencesKey(key)] ?: defValue
            }.first()
        }
    }

    /**
     * 获取默认的数据存储文件。
     *
     * @param context parent
     * @return 数据文件.
     */
    private fun getPreferencesFile(context: Application): File {
        val path = "datastore/mall.preferences_pb"
        // init creates this file's parent directory, and the corruption handler deletes this file,
        // so all three must use the same path.
        return File(context.filesDir, path)
    }

    /**
     * 获取 Int 数据，会阻塞当前线程。
     *
     * @param key key
     * @param defValue defValue.
     * @return int data.
     */
    fun getInt(key: String, defValue: Int): Int {
        return runBlocking {
            dataStore.data.map {
                it[intPreferencesKey(key)] ?: defValue
            }.first()
        }
    }

    /**
     * 此方法用于列表数据类型。 Cannot get list by Class. like. * `List<String>` or `List<Bean>`。
     *
     * @param key key to query
     * @param listType list type
     * @return null or [R] list
     */
    fun <R> getList(key: String, listType: Type): List<R>? {
        // A value that no longer parses as the given list type is removed, so later reads return
        // null instead of failing again.
        return getString(key)?.runCatching {
            Gsons.fromJson<List<R>>(this, listType)
        }?.onFailure {
            //如果无法解析数据，为了防止后面的操作抛出异常。这里移除这个key.
            removeObject(key)
        }?.getOrNull()
    }

    /**
     * 获取 Long 数据，会阻塞当前线程。
     *
     * @param key key
     * @param defValue defValue.
     * @return long data.
     */
    fun getLong(key: String, defValue: Long): Long {
        return runBlocking {
            dataStore.data.map {
                it[longPreferencesKey(key)] ?: defValue
            }.first()
        }
    }

    /**
     * 从DataStore中获取一个对象。
     *
     * @param key key to query
     * @param clazz data class
     * @return null or [T]
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // A value that no longer parses as clazz is removed. This read returns null, and later
        // reads return null until the key is written again.
        return getString(key)?.runCatching {
            Gsons.fromJson(this, clazz)
        }?.onFailure {
            //如果无法解析数据，为了防止后面的操作抛出异常。这里移除这个key.
            removeObject(key)
        }?.getOrNull()
    }

    /**
     * 从Datastore中获取一个String。
     *
     * @param key key to query.
     * @return String?
     */
    fun getString(key: String, defValue: String? = null): String? {
        return runBlocking {
            dataStore.data.map {
                // defValue is returned only when the key is absent. A stored value is returned
                // unchanged.
                it[stringPreferencesKey(key)] ?: defValue
            }.first()
        }
    }

    /**
     * 删除数据文件并返回空的 Preferences。
     *
     * @param context context.
     * @return [PreferencesFactory.createEmpty]
     */
    private fun createEmptyPreferences(context: Application): Preferences {
        val file = getPreferencesFile(context)
        if (file.exists()) {
            file.delete()
        }
        return emptyPreferences()
    }

    /**
     * 初始化 DataStore。
     *
     * @param context Application context.
     */
    fun init(context: Application) {
        // Only the first call builds the store. Later calls keep the first instance, whatever
        // context they pass.
        if (!::dataStore.isInitialized) {
            val dataFile = getPreferencesFile(context).parentFile
            // The directory is created before DataStore first writes. A failure here is ignored.
            if (null != dataFile && !dataFile.exists()) {
                try {
                    dataFile.mkdirs()
                } catch (e: Exception) {
                }
            }
            // Keys from the "heytap_store_sp" SharedPreferences are migrated into this store
            // before the first read or write finishes.
            dataStore = createDataStore(context,
                migrations = listOf(SharedPreferencesMigration(context, "heytap_store_sp")))
        }
    }

    /**
     * 保存 Boolean 数据。
     *
     * @param key 数据key.
     * @param value 数据值。
     */
    fun putBoolean(key: String, value: Boolean) {
        runBlocking {
            // Writes made through this object run one at a time, and the caller's thread waits
            // until the edit is written.
            mutex.withLock {
                dataStore.edit {
                    it[booleanPreferencesKey(key)] = value
                }
            }
        }
    }

    /**
     * 保存 int 数据。
     *
     * @param key The key of data.
     * @param value The value of data.
     */
    fun putInt(key: String, value: Int) {
        runBlocking {
            mutex.withLock {
                dataStore.edit {
                    it[intPreferencesKey(key)] = value
                }
            }
        }
    }

    /**
     * 保存 long 数据。
     *
     * @param key The key of data.
     * @param value The value of data.
     */
    fun putLong(key: String, value: Long) {
        runBlocking {
            mutex.withLock {
                dataStore.edit {
                    it[longPreferencesKey(key)] = value
                }
            }
        }
    }

    /**
     *存储一个GSON对象。
     *
     * @param key 用于引用该对象的标识符
     * @param obj 要存储的对象
     */
    fun putObject(key: String, obj: Any) {
        // The JSON goes under a String key, so getString returns the raw JSON and getObject or
        // getList read it back.
        val json = Gsons.toJson(obj)
        putString(key, json)
    }

    /**
     * 在DataStore中存储一个字符串。
     *
     * @param key 用于引用此数据的标识符
     * @param value 要存储的数据
     */
    fun putString(key: String, value: String) {
        runBlocking {
            mutex.withLock {
                dataStore.edit {
                    it[stringPreferencesKey(key)] = value
                }
            }
        }
    }

    /**
     * 删除 Preferences 中所有数据.
     *
     * @return Cleared [Preferences]
     */
    fun clearData(): Preferences {
        // The result is the Preferences after clearing, so it is always empty.
        return runBlocking {
            mutex.withLock {
                dataStore.edit {
                    it.clear()
                }
            }
        }
    }

    /**
     * 获取 Double 数据，会阻塞当前线程。
     *
     * @param key 数据 Key.
     * @param def 数据默认值.
     * @return double data.
     */
    fun getDoubleData(key: String, def: Double): Double {
        return runBlocking {
            dataStore.data.map {
                it[doublePreferencesKey(key)] ?: def
            }.first()
        }
    }

    /**
     * The store that init built, for the package's suspend helpers (EasyDataStoreGet*Data.kt).
     */
    fun getDataStore(): DataStore<Preferences> {
        return dataStore
    }
}
