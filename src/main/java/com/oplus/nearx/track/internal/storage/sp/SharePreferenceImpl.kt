/*
 * Implements ISharePrefercence over the platform SharedPreferences for fileName. When
 * getSharedPreferences throws, it falls back to EmptySharePreferenceImpl, so the object still
 * works but values live only in memory. One editor is taken at construction and reused, and each
 * write is a single put followed by apply. Reads go straight to sharedPreferences.
 */
package com.oplus.nearx.track.internal.storage.sp

import android.content.Context
import android.content.SharedPreferences
import com.oplus.nearx.track.internal.utils.logger

internal class SharePreferenceImpl(context: Context, fileName: String) : ISharePrefercence {


    companion object {
        const val TAG = "SharePreferenceImpl"
    }

    /**
     * Any exception from getSharedPreferences is only logged at debug level, and the in-memory
     * fallback is used from then on.
     */
    private val sharedPreferences: SharedPreferences = try {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    } catch (e: Exception) {
        logger.d(TAG, e.toString())
        EmptySharePreferenceImpl()
    }

    /**
     * Taken once, so under the fallback every write lands in the fallback's single map.
     */
    private val editor = sharedPreferences.edit()

    override fun apply(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun apply(key: String, value: String?) {
        editor.putString(key, value).apply()
    }

    override fun apply(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun apply(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun apply(key: String, value: Set<String>?) {
        editor.putStringSet(key, value).apply()
    }

    override fun apply(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    /**
     * On the platform editor, clear is applied in the same apply as any edits still pending on it.
     * Under the fallback, clear and apply do nothing, so all values remain.
     */
    override fun clear() {
        editor.clear()
        editor.apply()
    }

    override fun getBoolean(key: String, def: Boolean): Boolean = sharedPreferences.getBoolean(key, def)

    override fun getFloat(key: String, def: Float): Float = sharedPreferences.getFloat(key, def)

    override fun getLong(key: String, def: Long): Long = sharedPreferences.getLong(key, def)

    override fun getInt(key: String, def: Int): Int = sharedPreferences.getInt(key, def)

    override fun getString(key: String, def: String?): String? = sharedPreferences.getString(key, def)

    override fun getStringSet(key: String, def: Set<String>?): Set<String>? = sharedPreferences.getStringSet(key, def)

    /**
     * Under the fallback, remove stores a placeholder, so contains still reports the key, while
     * typed getters return their defaults.
     */
    override fun removeKey(key: String) {
        editor.remove(key)
        editor.apply()
    }
}
