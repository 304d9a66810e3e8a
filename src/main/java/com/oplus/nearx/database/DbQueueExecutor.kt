package com.oplus.nearx.database

/** Work run on the database's single queue thread. */
interface DbQueueExecutor {
    fun onExecute(db: ITapDatabase)
}
