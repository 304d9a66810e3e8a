/*
 * Implements ISharePrefercence on top of MultiProcessSharedPreferences, opened for fileName in
 * private mode. One editor is created at construction and reused, and each write puts a single key
 * and calls apply at once. Reads go directly to the preferences object, and clear and removeKey
 * each pair their edit with an apply.
 */
package com.oplus.nearx.track.internal.storage.sp

import android.content.Context

class ProcessSharePreferenceImpl(context: Context, fileName: String) : ISharePrefercence {

    /**
     * The cast requires the factory to return the concrete MultiProcessSharedPreferences; any
     * other type throws ClassCastException and the constructor fails.
     */
    private val preferences: MultiProcessSharedPreferences =
        MultiProcessSharedPreferences.getSharedPreferences(context, fileName, Context.MODE_PRIVATE) as MultiProcessSharedPreferences

    /**
     * This single editor is shared by all write methods, so edits from concurrent callers go
     * through the same object.
     */
    private val editor = preferences.edit()

    override fun apply(key: String, value: Int) = editor.putInt(key, value).apply()

    override fun apply(key: String, value: String?) {
        editor.putString(key, value).apply()
    }

    override fun apply(key: String, value: Long) = editor.putLong(key, value).apply()

    override fun apply(key: String, value: Float) = editor.putFloat(key, value).apply()

    override fun apply(key: String, value: Set<String>?) {
        editor.putStringSet(key, value).apply()
    }

    override fun apply(key: String, value: Boolean) = editor.putBoolean(key, value).apply()

    override fun clear() {
        editor.clear()
        editor.apply()
    }

    override fun getBoolean(key: String, def: Boolean): Boolean = preferences.getBoolean(key, def)

    override fun getFloat(key: String, def: Float): Float = preferences.getFloat(key, def)

    override fun getLong(key: String, def: Long): Long = preferences.getLong(key, def)

    override fun getInt(key: String, def: Int): Int = preferences.getInt(key, def)

    override fun getString(key: String, def: String?): String? = preferences.getString(key, def)

    override fun getStringSet(key: String, def: Set<String>?): Set<String>? = preferences.getStringSet(key, def)

    override fun removeKey(key: String) {
        editor.remove(key)
        editor.apply()
    }


}
