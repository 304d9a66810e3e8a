/*
 * Keeps a process-wide key-value store for longs and strings, backed by one SharedPreferences file
 * named "common-" plus a caller-given suffix. init must run before any get or put, because
 * spConfig is lateinit and touching it earlier throws. Each put writes asynchronously through
 * apply and then logs the key and value.
 */
package com.heytap.nearx.cloudconfig.basekit.sp

import android.content.Context
import android.content.SharedPreferences
import com.heytap.nearx.cloudconfig.util.LogUtils
import com.tencent.mmkv.MMKV

object SPUtils {
    lateinit var kv: MMKV
    private var useMmkv = false

    private lateinit var context: Context
    private lateinit var spConfig: SharedPreferences
    private var spName = "common"

    /**
     * Calling init again rebinds the object to the file for the new suffix, so suffix "x" opens
     * "common-x", and it resets useMmkv to false.
     */
    fun init(context: Context, spSuffix: String) {
        this.context = context
        spConfig =
                context.getSharedPreferences(spName + "-" + spSuffix, Context.MODE_PRIVATE)
        useMmkv = false
    }

    fun putLong(key: String, value: Long) {
        if (useMmkv) {
            kv.putLong(key, value)
        } else {
            spConfig.edit().putLong(key, value).apply()
        }
        LogUtils.log("updateSpLong", "update sp data. {$key -> $value} ")
    }

    fun putString(key: String, value: String) {
        if (useMmkv) {
            kv.putString(key, value)
        } else {
            spConfig.edit().putString(key, value).apply()
        }
        LogUtils.log("updateSpStr", "update sp data. {$key -> $value} ")
    }

    /**
     * Returns the stored string, or the given fallback, which is empty by default, when the key is
     * absent.
     */
    fun getString(key: String, value: String = ""): String? {
        var result: String? = ""
        if (useMmkv) {
            result = kv.getString(key, value)
        } else {
            result = spConfig.getString(key, value)
        }
        return result
    }

    fun getLong(key: String, value: Long = 0): Long {
        var result: Long = 0
        if (useMmkv) {
            result = kv.getLong(key, value)
        } else {
            result = spConfig.getLong(key, value)
        }
        return result
    }
}
