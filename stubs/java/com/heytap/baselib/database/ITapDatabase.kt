// Stands in for com.heytap.baselib.database.ITapDatabase of the vendor's TapDatabase library: entity rows in, out and
// changed, one table per entity class.
package com.heytap.baselib.database

import android.content.ContentValues
import com.heytap.baselib.database.param.QueryParam

interface ITapDatabase {
    enum class InsertType { TYPE_INSERT_REPLACE_ON_CONFLICT, TYPE_INSERT_IGNORE_ON_CONFLICT }

    fun insert(entities: List<Any>, type: InsertType): Array<Long>?

    fun delete(where: String, clazz: Class<*>): Int

    fun update(values: ContentValues, where: String, clazz: Class<*>): Int

    fun <T> query(param: QueryParam, clazz: Class<T>): List<T>?
}
