/*
 * Declares the database operations whose target table is picked by the entity class passed in,
 * plus queue and transaction entry points that hand an ITapDatabase to a DbQueueExecutor or
 * IDbTransactionCallback.
 */
package com.oplus.nearx.database

import android.content.ContentValues
import com.oplus.nearx.database.param.QueryParam

/** The database calls TapDatabase offers, also inside a transaction (TransactionDb). */
interface ITapDatabase {
    /**
     * How insert treats a row that conflicts with an existing one: skip the new row or replace the
     * old one.
     */
    enum class InsertType { TYPE_INSERT_IGNORE_ON_CONFLICT, TYPE_INSERT_REPLACE_ON_CONFLICT }

    fun close()
    fun delete(whereClause: String?, classType: Class<*>): Int
    fun doInQueue(queueExecutor: DbQueueExecutor)
    fun doTransaction(callback: IDbTransactionCallback)
    fun execSql(sql: String)
    fun insert(entityList: List<*>, insertType: ITapDatabase.InsertType): Array<Long>?
    fun query(queryParam: QueryParam, classType: Class<*>): List<*>?
    fun queryContent(queryParam: QueryParam, classType: Class<*>): List<*>?
    fun rawQuery(sql: String, classType: Class<*>): List<*>?
    fun rawQueryContent(sql: String): List<*>?
    fun update(values: ContentValues, whereClause: String?, classType: Class<*>): Int
}
