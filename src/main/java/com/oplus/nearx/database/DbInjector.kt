/*
 * Moves rows between a SupportSQLiteDatabase and entity objects, using the table names and
 * field-to-column maps that an IDbAnnotationParser supplies. The public query methods all go
 * through two internal readers. One copies each row into ContentValues by the cursor's own column
 * types. The other creates nearxClass by reflection and fills its _id and mapped fields through
 * readColumnValue. A null QueryParam selects raw SQL; otherwise a query is built on the parser's
 * table from the param's fields. Insert reads mapped fields into ContentValues via putColumnValue,
 * storing lists as ";"-joined strings that readColumnValue splits back.
 */
package com.oplus.nearx.database

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQueryBuilder

import com.oplus.baselib.utils.ReflectUtil
import com.oplus.baselib.utils.TLog
import com.oplus.nearx.database.annotation.parse.IDbAnnotationParser
import com.oplus.nearx.database.param.QueryParam

/**
 * NearxDatabase内部注入的数据处理，将依赖[com.oplus.nearx.database.annotation.parse.IDbAnnotationParser]
 * 得到的Database Model转换为ContentValues、实体对象
 */
object DbInjector {

    /**
     * 根据sql语句查询数据
     */
    fun queryValuesBySql(db: SupportSQLiteDatabase, sql: String): MutableList<ContentValues>? {
        // Null parser and param send queryValuesInternal down the raw-SQL branch, so no parser is
        // needed.
        return queryValuesInternal(null, null, db, null, sql)
    }

    /**
     * 查询数据，支持查询参数[QueryParam]
     */
    fun queryValues(
        parse: IDbAnnotationParser,
        nearxDbClass: Class<*>,
        db: SupportSQLiteDatabase,
        queryParam: QueryParam?
    ): MutableList<ContentValues>? {
        // A null queryParam becomes a default QueryParam, so this path always builds a query on
        // the parser's table and never runs raw SQL.
        return queryValuesInternal(
            parse,
            nearxDbClass,
            db,
            queryParam ?: QueryParam(),
            null
        )
    }

    /**
     * 查询Entity实体对象，支持查询参数[QueryParam]
     */
    fun queryEntities(
        parse: IDbAnnotationParser?,
        nearxDbClass: Class<*>,
        db: SupportSQLiteDatabase,
        queryParam: QueryParam?
    ): List<Any>? {
        // Returns null when no parser is given, before any query runs.
        parse ?: return null
        return queryEntitiesInternal(parse, nearxDbClass, db, queryParam ?: QueryParam(), null)
    }


    /**
     * 根据sql语句，进行查询Entity实体对象、仅sql查询有效
     */
    fun queryEntitiesBySql(
        parse: IDbAnnotationParser,
        nearxDbClass: Class<*>,
        db: SupportSQLiteDatabase,
        sql: String
    ): List<Any>? {
        // A null queryParam selects raw SQL, but the parser's column map is still used, so the SQL
        // must return an "_id" column and the mapped column names.
        return queryEntitiesInternal(
            parse, nearxDbClass, db,
            null,
            sql
        )
    }

    /**
     * Returns null both when the query yields no rows and when anything throws, so callers cannot
     * tell an empty result from an error.
     */
    private fun queryValuesInternal(
        parse: IDbAnnotationParser?,
        nearxDbType: Class<*>?,
        db: SupportSQLiteDatabase,
        queryParam: QueryParam?,
        sql: String?
    ): MutableList<ContentValues>? {
        var tmpQueryResult: MutableList<ContentValues>? = null
        var cursor: Cursor? = null
        try {
            // The branch depends only on queryParam: null runs sql as-is; otherwise parse and
            // nearxDbType must be non-null because of the !! below, or the exception is caught and
            // null returned.
            cursor = if (queryParam == null) {
                db.query(sql)
            } else {
                val queryCursor = SupportSQLiteQueryBuilder.builder(parse!!.getDbTableName(nearxDbType!!))
                if (queryParam.distinct) {
                    queryCursor.distinct()
                }
                queryCursor.columns(queryParam.columns)
                queryCursor.selection(queryParam.selection, queryParam.selectionArgs)
                queryCursor.groupBy(queryParam.groupBy)
                queryCursor.having(queryParam.having)
                queryCursor.orderBy(queryParam.orderBy)
                queryCursor.limit(queryParam.limit)
                db.query(queryCursor.create())
            }

            // moveToFirst returns false when there are no rows; the finally block still closes the
            // cursor on this early return.
            if (cursor == null || !cursor.moveToFirst()) {
                return null
            }

            tmpQueryResult = mutableListOf()
            do {
                val tmpContentValues = ContentValues()
                val size = cursor.columnCount
                // 0..size is inclusive, so index reaches size and the check skips that pass; with
                // 3 columns, indexes 0, 1 and 2 are copied and 3 is skipped.
                for (index in 0..size) {
                    if (index < size) {
                        putCursorColumn(tmpContentValues, cursor, index)
                    }
                }
                tmpQueryResult.add(tmpContentValues)
            } while (cursor.moveToNext())

        } catch (e: Exception) {
            // Any failure, from building the query to reading the cursor, is logged, and the rows
            // read so far are discarded.
            TLog.warn(t = e)
            return null
        } finally {
            cursor?.close()
        }
        return tmpQueryResult
    }

    /**
     * Builds one entity per row, setting fields reflectively by field name from the parser's
     * field-to-annotation map.
     */
    private fun queryEntitiesInternal(
        parse: IDbAnnotationParser,
        nearxClass: Class<*>,
        db: SupportSQLiteDatabase,
        queryParam: QueryParam?,
        sql: String?
    ): List<Any>? {

        // Without a column map the class cannot be mapped, so null is returned before any query
        // runs.
        val dbColumnMap = parse.getDbColumnMap(nearxClass) ?: return null

        var tmpQueryResult: MutableList<Any>? = null
        var cursor: Cursor? = null
        try {
            cursor = if (queryParam == null) {
                db.query(sql)
            } else {
                val queryCursor = SupportSQLiteQueryBuilder.builder(parse.getDbTableName(nearxClass))
                if (queryParam.distinct) {
                    queryCursor.distinct()
                }
                queryCursor.columns(queryParam.columns)
                queryCursor.selection(queryParam.selection, queryParam.selectionArgs)
                queryCursor.groupBy(queryParam.groupBy)
                queryCursor.having(queryParam.having)
                queryCursor.orderBy(queryParam.orderBy)
                queryCursor.limit(queryParam.limit)
                db.query(queryCursor.create())
            }

            if (cursor == null || !cursor.moveToFirst()) {
                return null
            }

            val map = dbColumnMap.entries
            tmpQueryResult = mutableListOf()
            do {
                // In a do-while, continue jumps to the while condition, so a null instance skips
                // this row and the cursor still advances.
                val tmpDatabaseModel: Any = ReflectUtil.newInstance(nearxClass) ?: continue
                // If _id reads as null, the whole row is skipped. A missing "_id" column gives
                // index -1, getLong throws inside readColumnValue, and null comes back.
                ReflectUtil.setFieldValue(
                    nearxClass,
                    "_id",
                    tmpDatabaseModel,
                    readColumnValue(cursor, "_id", Long::class.javaPrimitiveType!!)
                            ?: continue
                )
                // Here continue belongs to this inner for, so a column that reads as null leaves
                // that field at its constructor value and mapping moves on.
                for ((key, value) in map) {
                    ReflectUtil.setFieldValue(
                        nearxClass,
                        key,
                        tmpDatabaseModel,
                        readColumnValue(cursor, value.columnName, value.columnType) ?: continue
                    )
                }
                // The entity is added even when some mapped fields were skipped.
                tmpQueryResult.add(tmpDatabaseModel)
            } while (cursor.moveToNext())
        } catch (e: Exception) {
            TLog.warn(t = e)
            return null
        } finally {
            cursor?.close()
        }
        return tmpQueryResult
    }

    /**
     * Chooses the Cursor getter from the declared Java type, accepting primitive and boxed classes
     * alike. Returns null for unlisted types, for empty list strings, and for any exception.
     */
    private fun <T : Any> readColumnValue(cursor: Cursor, columnName: String, columnType: Class<T>): Any? {
        try {
            val columnIndex = cursor.getColumnIndex(columnName)
            when {
                columnType == Int::class.javaPrimitiveType || columnType == Int::class.java -> return cursor.getInt(
                    columnIndex
                )
                columnType == Long::class.javaPrimitiveType || columnType == Long::class.java -> return cursor.getLong(
                    columnIndex
                )
                columnType == Double::class.javaPrimitiveType || columnType == Double::class.java -> return cursor.getDouble(
                    columnIndex
                )
                columnType == Float::class.javaPrimitiveType || columnType == Float::class.java -> return cursor.getFloat(
                    columnIndex
                )
                columnType == String::class.java -> return cursor.getString(columnIndex)
                // Booleans are stored as integers, and only 1 reads as true, so 0, 2 or -1 all
                // read as false.
                columnType == Boolean::class.javaPrimitiveType || columnType == Boolean::class.java -> return cursor.getInt(
                    columnIndex
                ) == 1
                columnType == ByteArray::class.java -> return cursor.getBlob(columnIndex)
                // Only java.util.List itself matches. Splitting drops trailing empties, so "a;b;"
                // gives [a, b] and "a;;b" gives [a, , b]; a null or "" string falls through to
                // return null.
                columnType == MutableList::class.java -> {
                    // 列表以";"分隔的字符串形式存储
                    val toStr = cursor.getString(columnIndex)
                    if (!TextUtils.isEmpty(toStr)) {
                        return listOf(
                            *toStr.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray<String>()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            TLog.warn(t = e)
            return null
        }

        return null
    }

    /**
     * Uses the column's runtime storage type, not any field type, so integers widen to Long and
     * floats to Double.
     */
    private fun putCursorColumn(contentValues: ContentValues, cursor: Cursor, index: Int) {
        val type = cursor.getType(index)
        val columnName = cursor.getColumnName(index)
        if (TextUtils.isEmpty(columnName)) {
            return
        }
        // FIELD_TYPE_NULL reaches the empty else, so null columns are absent from the
        // ContentValues rather than stored as null.
        when (type) {
            Cursor.FIELD_TYPE_BLOB -> contentValues.put(columnName, cursor.getBlob(index))
            Cursor.FIELD_TYPE_FLOAT -> contentValues.put(columnName, cursor.getDouble(index))
            Cursor.FIELD_TYPE_INTEGER -> contentValues.put(columnName, cursor.getLong(index))
            Cursor.FIELD_TYPE_STRING -> contentValues.put(columnName, cursor.getString(index))
            else -> {
            }
        }
    }

    /**
     * Turns one reflected field value into a ContentValues entry; a null value is skipped, so that
     * column is not written.
     */
    private fun putColumnValue(
        contentValues: ContentValues,
        columnName: String,
        value: Any?
    ) {
        if (value == null) {
            return
        }
        try {
            // Types not listed here, such as Short or Map, match no branch and are not written,
            // with no log.
            when (value) {
                is Long -> contentValues.put(columnName, value)
                is Int -> contentValues.put(columnName, value)
                is Double -> contentValues.put(columnName, value)
                is Float -> contentValues.put(columnName, value)
                is String -> contentValues.put(columnName, value)
                is Boolean -> contentValues.put(columnName, value)
                is ByteArray -> contentValues.put(columnName, value)
                is List<*> -> {
                    // 列表元素以";"分隔拼接为字符串
                    val tmpStr = StringBuilder()
                    // Each element is appended by its string form, with ";" between elements but
                    // not after the last, so listOf(1, 2, 3) becomes "1;2;3".
                    val size = value.size
                    value.forEachIndexed { index, entry ->
                        tmpStr.append(entry)
                        if (index < size - 1) {
                            tmpStr.append(";")
                        }
                    }
                    contentValues.put(columnName, tmpStr.toString())
                }
            }
        } catch (e: Exception) {
            TLog.warn(t = e)
            return
        }

    }


    /**
     * Returns 0 without touching the database when the parser gives no table name. Bind args are
     * null, so whereClause must carry literal values. Exceptions from db.delete are not caught
     * here.
     */
    fun delete(
        parse: IDbAnnotationParser, dbClass: Class<*>,
        db: SupportSQLiteDatabase,
        whereClause: String?
    ): Int {
        val tableName = parse.getDbTableName(dbClass)
        if (TextUtils.isEmpty(tableName)) {
            return 0
        }
        return db.delete(tableName, whereClause, null)
    }

    fun update(
        parse: IDbAnnotationParser, db: SupportSQLiteDatabase, values: ContentValues,
        classType: Class<*>,
        whereClause: String?
    ): Int {
        val tmpTableName = parse.getDbTableName(classType)
        if (TextUtils.isEmpty(tmpTableName)) {
            return 0
        }
        try {
            // 5 is the SQLiteDatabase CONFLICT_REPLACE code; the result is the count of rows
            // changed, or 0 when the update throws.
            return db.update(tmpTableName, 5, values, whereClause, null)
        } catch (e: Exception) {
            TLog.warn(t = e)
        }
        return 0
    }

    /**
     * Fields of every element are read through the first element's class and written to its table.
     * Returns one row id per element, in list order.
     */
    fun insert(
        parse: IDbAnnotationParser, db: SupportSQLiteDatabase, list: List<*>,
        insertType: ITapDatabase.InsertType
    ): Array<Long>? {

        if (list.isEmpty()) {
            return null
        }
        // Both an empty list and a null first element return null before any database work.
        val head = list[0]
        if (head == null) {
            return null
        }
        val nearxDbClass: Class<*> = head.javaClass

        val dbColumnMap = parse.getDbColumnMap(nearxDbClass)
        val tableName = parse.getDbTableName(nearxDbClass)

        if (dbColumnMap == null || TextUtils.isEmpty(tableName)) {
            return null
        }

        val map = dbColumnMap.entries
        // Each slot starts at -1, so an element not reached because of an exception keeps -1.
        val result = Array(list.size) { i -> -1L }
        try {

            list.forEachIndexed { index, any ->
                val contentValues = ContentValues()
                map.forEach { (tmpFieldName, tmpAnnotation) ->
                    if (any == null) {
                        return@forEach
                    }
                    putColumnValue(
                        contentValues, tmpAnnotation.columnName,
                            ReflectUtil.getFieldValue(nearxDbClass,tmpFieldName,any)
                    )
                }
                // 4 and 5 are the SQLiteDatabase CONFLICT_IGNORE and CONFLICT_REPLACE codes,
                // matching the enum names; as an expression, this when must cover every
                // InsertType.
                result[index] = when (insertType) {
                    ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT -> {
                        db.insert(tableName, 4, contentValues)
                    }
                    ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT -> {
                        db.insert(tableName, 5, contentValues)
                    }
                }
            }

        } catch (e: Exception) {
            // An exception stops the loop: ids already stored remain, later slots stay -1, and
            // earlier inserts are not undone here.
            TLog.warn(t = e)
        }

        return result

    }

}
