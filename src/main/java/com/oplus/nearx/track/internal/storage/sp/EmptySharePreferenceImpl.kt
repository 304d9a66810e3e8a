/*
 * Provides an in-memory SharedPreferences whose values live in one HashMap owned by a single
 * EmptyEditor. Each put writes straight into that map, so getters see the value at once without
 * commit or apply, and nothing outlives the instance. SharePreferenceImpl uses this class when
 * getSharedPreferences throws. Typed getters cast the stored value and return the default on any
 * exception. Listener registration, string sets, clear, commit and apply are no-ops.
 */
package com.oplus.nearx.track.internal.storage.sp

import android.content.SharedPreferences

internal class EmptySharePreferenceImpl : SharedPreferences {

    /**
     * edit() returns this same instance every time, so every caller writes into one shared map.
     */
    inner class EmptyEditor : SharedPreferences.Editor {
        private val data = HashMap<String, Any?>()

        fun getData(): MutableMap<String, Any?> {
            return data
        }

        override fun remove(key: String): SharedPreferences.Editor {
            synchronized(this) {
                // Stores a placeholder object instead of deleting the key. As a result,
                // contains(key) stays true, and every typed getter returns its default because the
                // cast fails.
                data[key] = Any()
                return this
            }
        }

        /**
         * Leaves the map untouched, so values put earlier stay readable.
         */
        override fun clear(): SharedPreferences.Editor {
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            synchronized(this) {
                data[key] = value
                return this
            }
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            synchronized(this) {
                data[key] = value
                return this
            }
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            synchronized(this) {
                data[key] = value
                return this
            }
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
            return this
        }

        /**
         * Always reports failure, although the puts have already taken effect.
         */
        override fun commit(): Boolean {
            return false
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            synchronized(this) {
                data[key] = value
                return this
            }
        }

        override fun apply() {
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            synchronized(this) {
                data[key] = value
                return this
            }
        }
    }

    private val editor = EmptyEditor()

    override fun contains(key: String?): Boolean {
        return editor.getData().containsKey(key)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        try {
            // A missing key yields null, and casting null to Boolean throws, so the catch falls
            // through to defValue. A value of another type, such as an Int stored by putInt, also
            // yields defValue.
            return editor.getData()[key] as Boolean
        } catch (e: Exception) {
        }
        return defValue
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        try {
            return editor.getData()[key] as Float
        } catch (e: Exception) {
        }
        return defValue
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }

    override fun getInt(key: String?, defValue: Int): Int {
        try {
            return editor.getData()[key] as Int
        } catch (e: Exception) {
        }
        return defValue
    }

    /**
     * Ignores defValues and always returns a new empty set, which matches putStringSet storing
     * nothing.
     */
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String> {
        return mutableSetOf()
    }

    override fun getAll(): MutableMap<String, *> {
        // Returns the editor's map itself, so changes the caller makes to it alter the stored
        // values.
        return editor.getData()
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }

    override fun edit(): SharedPreferences.Editor {
        return editor
    }

    override fun getString(key: String?, defValue: String?): String? {
        try {
            // A null stored through putString(key, null) also fails this cast, so defValue comes
            // back.
            return editor.getData()[key] as String
        } catch (e: Exception) {
        }
        return defValue
    }

    override fun getLong(key: String?, defValue: Long): Long {
        try {
            return editor.getData()[key] as Long
        } catch (e: Exception) {
        }
        return defValue
    }
}
