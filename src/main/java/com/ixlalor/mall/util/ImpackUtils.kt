/*
 * Stores a click id with its save time and returns it only within 30 days. A missing entry, an
 * expired one or an unreadable stored value all give an empty string.
 */
package com.ixlalor.mall.util

import com.ixlalor.store.datastore.EasyDataStore

object ImpackUtils {

    fun getClickId(): String {
        return try {
            val pair = EasyDataStore.getObject("impack_clickid", Pair::class.java) ?: return ""
            if (System.currentTimeMillis() - (pair.first as String).toLong() > 30 * 24 * 60 * 60 * 1000L) {
                ""
            } else {
                pair.second as String
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun saveClickId(clickId: String) {
        val pair = Pair(System.currentTimeMillis().toString(), clickId)
        EasyDataStore.putObject("impack_clickid", pair)
    }
}
