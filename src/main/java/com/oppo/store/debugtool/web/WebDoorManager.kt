/*
 * Keeps up to five recently opened web addresses, stored under one key in EasyDataStore and cached
 * in memory after the first read. A single lazily created instance is shared, so every caller
 * works on the same list.
 */
package com.oppo.store.debugtool.web

import com.ixlalor.store.datastore.EasyDataStore

class WebDoorManager private constructor(){

    /**
     * This stays null until getHistory or addHistory loads it. Either call falls back to an empty
     * list when nothing is stored.
     */
    private var history: ArrayList<String>? = null

    fun getHistory(): List<String> {
        if (history == null) {
            history = EasyDataStore.getObject("web_door_history", arrayListOf<String>().javaClass)
        }

        if (history == null) {
            history = ArrayList()
        }

        return history!!
    }

    fun clearHistory() {
        history?.clear()
        // Writes the emptied list back, so the history stays empty across restarts.
        EasyDataStore.putObject("web_door_history", history!!)
    }

    fun addHistory(text: String) {
        if (history == null) {
            history = EasyDataStore.getObject("web_door_history", arrayListOf<String>().javaClass)
        }

        if (history == null) {
            history = ArrayList()
        }

        history?.let {
            if (it.contains(text)) {
                return
            }

            // Keep at most five entries, dropping the oldest
            if (it.size == 5) {
                // With [a, b, c, d, e] stored, adding f gives [b, c, d, e, f].
                it.removeAt(0)
            }

            it.add(text)
            EasyDataStore.putObject("web_door_history", it)
        }
    }

    data class HistoryEntity(private val history: List<String>)

    companion object {
        private val lazyInstance : WebDoorManager by lazy {
            WebDoorManager()
        }
        fun getInstance(): WebDoorManager {
            return lazyInstance
        }
    }
}
