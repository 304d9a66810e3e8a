/*
 * Wraps a single private SharedPreferences file, opened when the object is first used with the
 * context from ContextGetterUtils. Writes go through apply() by default, which returns before the
 * disk write. Passing sync = true uses commit(), which writes on the calling thread; its success
 * result is discarded.
 */
package com.heytap.store.platform.tools

import android.content.Context
import android.content.SharedPreferences

object SPUtils {

    private val preferences: SharedPreferences =
        ContextGetterUtils.getContext().getSharedPreferences("heytap_store_sp", Context.MODE_PRIVATE)

    fun getLong(key: String, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    /**
     * A missing key yields "" rather than null.
     */
    fun getString(key: String): String? {
        return getString(key, "")
    }

    fun getString(key: String, default: String?): String? {
        return preferences.getString(key, default)
    }

    fun putLong(key: String, value: Long) {
        putLong(key, value, false)
    }

    fun putLong(key: String, value: Long, sync: Boolean) {
        if (sync) {
            preferences.edit().putLong(key, value).commit()
        } else {
            preferences.edit().putLong(key, value).apply()
        }
    }

    fun putString(key: String, value: String?) {
        putString(key, value, false)
    }

    fun putString(key: String, value: String?, sync: Boolean) {
        if (sync) {
            preferences.edit().putString(key, value).commit()
        } else {
            preferences.edit().putString(key, value).apply()
        }
    }
}
