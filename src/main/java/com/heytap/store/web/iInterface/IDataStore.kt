package com.heytap.store.web.iInterface

/** Where the offline package manager keeps its small string values. */
interface IDataStore {
    fun getStringData(key: String): String?

    fun putStringData(key: String, value: String)
}
