/*
 * Wraps one SharedPreferences file named "nearx_config_manager-" plus spkey for int and boolean
 * settings. On each call the useMmkv flag decides whether that file or the kv MMKV instance is
 * used. The file is opened lazily on the first read or write, and the storage directory is
 * resolved once and then cached.
 */
package com.heytap.nearx.cloudconfig.datasource

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import java.io.File

internal class DirConfigSp(context: Context, spkey: String) {

    private val spConfigLazy: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(
            "nearx_config_manager-" + spkey,
            Context.MODE_PRIVATE
        )
    }
    /**
     * The flag's value at first access fixes the directory, and the lazy never recomputes it, so a
     * later change to useMmkv does not move it. Context.dataDir needs API level 24.
     */
    private val sharedPreferenceDirLazy: Lazy<File> = lazy {
        if (isMmkvEnabled()) {
            File("${context.dataDir.path}${File.separator}files", "mmkv")
        } else {
            File(context.dataDir, "shared_prefs")
        }
    }
        private fun resolveSharedPreferenceDir(): File {
           return sharedPreferenceDirLazy.value
        }

    private val spConfig: SharedPreferences by spConfigLazy
    lateinit var kv: MMKV
    private var useMmkv = false

    /**
     * On the SharedPreferences path this clears the file named by the name argument, not spConfig,
     * and commit writes synchronously before returning.
     */
    fun clear(context: Context, name: String) {
        if (useMmkv) {
          kv.async()
        } else {
            val edit = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            edit.clear()
            edit.commit()
        }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return if (useMmkv) {
            kv.getInt(key, defaultValue)
        } else {
            spConfig.getInt(key, defaultValue)
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return if (useMmkv) {
            kv.getBoolean(key, defaultValue)
        } else {
            spConfig.getBoolean(key, defaultValue)
        }
    }

    fun putInt(key: String, value: Int) {
        if (useMmkv) {
            kv.putInt(key, value)
        } else {
            spConfig.edit().putInt(key, value).apply()
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        if (useMmkv) {
            kv.putBoolean(key, value)
        } else {
            spConfig.edit().putBoolean(key, value).apply()
        }
    }

    fun remove(key: String) {
        if (useMmkv) {
            kv.remove(key)
        } else {
            spConfig.edit().remove(key).apply()
        }
    }


    fun getSharedPreferenceDir(): File {
       return  resolveSharedPreferenceDir()
    }

    fun isMmkvEnabled()  : Boolean{
     return useMmkv
    }

}
