/*
 * Declares the typed key-value store that the SDK keeps its settings behind: apply overloads are
 * chosen by the value's type, and every typed getter takes a default from its caller. It also
 * offers removal of one key and clear.
 */
package com.oplus.nearx.track.internal.storage.sp

/** Key-value settings of the track SDK; each write is applied at once. */
interface ISharePrefercence {
    fun apply(key: String, value: Int)

    fun apply(key: String, value: String?)

    fun apply(key: String, value: Long)

    fun apply(key: String, value: Float)

    fun apply(key: String, value: Set<String>?)

    fun apply(key: String, value: Boolean)

    fun clear()

    fun getBoolean(key: String, def: Boolean): Boolean

    fun getFloat(key: String, def: Float): Float

    fun getLong(key: String, def: Long): Long

    fun getInt(key: String, def: Int): Int

    fun getString(key: String, def: String?): String?

    fun getStringSet(key: String, def: Set<String>?): Set<String>?

    fun removeKey(key: String)
}
