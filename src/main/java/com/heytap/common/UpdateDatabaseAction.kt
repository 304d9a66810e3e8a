package com.heytap.common

/** A loader that can also write a loaded list back to the database. */
interface UpdateDatabaseAction<T> {
    fun updateDB(updateDBAction: (List<T>) -> Unit): GetLoader<T>
}
