// Stands in for com.heytap.baselib.database.TapDatabase of the vendor's TapDatabase library (no public artifact): a
// small SQLite store of entity objects, one table per class named after it, one column per field of a plain type.
package com.heytap.baselib.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.heytap.baselib.database.annotation.DbFiled
import com.heytap.baselib.database.param.QueryParam
import java.lang.reflect.Field
import java.lang.reflect.Modifier

class TapDatabase(context: Context, private val config: DbConfig) : ITapDatabase {

    private val helper = object : SQLiteOpenHelper(context, config.dbName, null, config.dbVersion) {
        override fun onCreate(db: SQLiteDatabase) {
            config.dbEntities.distinct().forEach { clazz ->
                val cols = fields(clazz).filter { column(it) != "_id" }.joinToString(",") { "${column(it)} ${sqlType(it.type)}" }
                db.execSQL("CREATE TABLE IF NOT EXISTS ${clazz.simpleName} (_id INTEGER PRIMARY KEY AUTOINCREMENT,$cols)")
            }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            config.dbEntities.distinct().forEach { db.execSQL("DROP TABLE IF EXISTS ${it.simpleName}") }
            onCreate(db)
        }

        /** A downgrade is told to the config's callback, then the tables start anew (as on an upgrade). */
        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            config.downgradeCallback?.onDowngrade(null, oldVersion, newVersion)
            onUpgrade(db, oldVersion, newVersion)
        }
    }

    /** The open helper of the database file (write-ahead logging and such are set on it). */
    fun getOpenHelper(): SQLiteOpenHelper = helper

    private val db: SQLiteDatabase get() = helper.writableDatabase

    fun doTransaction(callback: IDbTransactionCallback) {
        val database = db
        database.beginTransaction()
        try {
            if (callback.onTransaction(this)) database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun insert(entities: List<Any>, type: ITapDatabase.InsertType): Array<Long>? {
        val conflict = if (type == ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
            SQLiteDatabase.CONFLICT_REPLACE else SQLiteDatabase.CONFLICT_IGNORE
        return entities.map { entity ->
            val values = ContentValues()
            // the row id is the table's own (an entity's _id field is read back by query)
            fields(entity.javaClass).filter { column(it) != "_id" }.forEach { f -> put(values, column(f), f.get(entity)) }
            db.insertWithOnConflict(entity.javaClass.simpleName, null, values, conflict)
        }.toTypedArray()
    }

    override fun delete(where: String, clazz: Class<*>): Int =
        db.delete(clazz.simpleName, where.ifEmpty { null }, null)

    override fun update(values: ContentValues, where: String, clazz: Class<*>): Int =
        db.update(clazz.simpleName, values, where.ifEmpty { null }, null)

    /** Rows of the entity's table matching [where] (all when empty). */
    fun queryDataCount(clazz: Class<*>, where: String): Int =
        DatabaseUtils.queryNumEntries(db, clazz.simpleName, where.ifEmpty { null }).toInt()

    override fun <T> query(param: QueryParam, clazz: Class<T>): List<T>? {
        val result = ArrayList<T>()
        db.query(param.distinct, clazz.simpleName, param.columns, param.selection, param.selectionArgs,
            param.groupBy, param.having, param.orderBy, param.limit).use { cursor ->
            val fs = fields(clazz)
            while (cursor.moveToNext()) {
                val entity = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                fs.forEach { f -> read(cursor, column(f), f)?.let { f.set(entity, it) } }
                result.add(entity)
            }
        }
        return result
    }

    companion object {
        private val plainTypes = setOf<Class<*>>(
            String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaObjectType, Long::class.javaPrimitiveType!!,
            Long::class.javaObjectType, Boolean::class.javaPrimitiveType!!, Boolean::class.javaObjectType,
            Double::class.javaPrimitiveType!!, Double::class.javaObjectType, Float::class.javaPrimitiveType!!,
            Float::class.javaObjectType
        )

        private fun fields(clazz: Class<*>): List<Field> = clazz.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && it.type in plainTypes }
            .onEach { it.isAccessible = true }

        private fun column(f: Field): String = f.getAnnotation(DbFiled::class.java)?.dbName ?: f.name

        private fun sqlType(type: Class<*>): String = when (type) {
            String::class.java -> "TEXT"
            Double::class.javaPrimitiveType, Double::class.javaObjectType,
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> "REAL"
            else -> "INTEGER"
        }

        private fun put(values: ContentValues, key: String, value: Any?) {
            when (value) {
                null -> values.putNull(key)
                is String -> values.put(key, value)
                is Int -> values.put(key, value)
                is Long -> values.put(key, value)
                is Boolean -> values.put(key, if (value) 1 else 0)
                is Double -> values.put(key, value)
                is Float -> values.put(key, value)
            }
        }

        private fun read(cursor: Cursor, name: String, f: Field): Any? {
            val i = cursor.getColumnIndex(name)
            if (i < 0 || cursor.isNull(i)) return null
            return when (f.type) {
                String::class.java -> cursor.getString(i)
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(i)
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(i)
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(i) != 0
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(i)
                else -> cursor.getFloat(i)
            }
        }
    }
}
