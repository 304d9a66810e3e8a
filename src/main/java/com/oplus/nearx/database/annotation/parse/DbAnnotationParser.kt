/*
 * Turns entity classes annotated with DbEntity into table names and field-to-column maps, cached
 * per class, and builds one CREATE TABLE statement per cached table. Classes are parsed up front
 * by initDbConfig or lazily on their first lookup, so getCreateSql covers only the classes parsed
 * so far.
 */
package com.oplus.nearx.database.annotation.parse

import com.oplus.nearx.database.annotation.DbEntity
import com.oplus.nearx.database.annotation.DbFiled
import java.util.concurrent.ConcurrentHashMap

/** Parses @DbEntity / @DbFiled classes into table names, columns and CREATE TABLE statements. */
class DbAnnotationParser : IDbAnnotationParser {
    /**
     * Both maps are keyed by class and filled together by parse; a class without DbEntity is
     * stored in neither.
     */
    private val tables = ConcurrentHashMap<Class<*>, String>()
    private val columns = ConcurrentHashMap<Class<*>, Map<String, IDbAnnotationParser.DbColumn>>()

    override fun initDbConfig(dbTableClasses: Array<Class<*>>) {
        dbTableClasses.forEach { parse(it) }
    }

    private fun parse(clazz: Class<*>) {
        val entity = clazz.getAnnotation(DbEntity::class.java) ?: return
        tables[clazz] = entity.tableName
        // Only fields declared on the class itself are scanned, not inherited ones; the
        // LinkedHashMap keeps the order getDeclaredFields returns, which becomes the column order.
        columns[clazz] = clazz.declaredFields.mapNotNull { f ->
            f.getAnnotation(DbFiled::class.java)?.let {
                f.name to IDbAnnotationParser.DbColumn(it.dbColumnName.ifEmpty { f.name }, f.type)
            }
        }.toMap(LinkedHashMap())
    }

    /**
     * Integer, long and boolean fields map to INTEGER, floating point to REAL and byte arrays to
     * BLOB; every other type, String included, is stored as TEXT.
     */
    private fun sqlType(type: Class<*>) = when (type) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "INTEGER"
        Double::class.javaPrimitiveType, Double::class.javaObjectType, Float::class.javaPrimitiveType, Float::class.javaObjectType -> "REAL"
        ByteArray::class.java -> "BLOB"
        else -> "TEXT"
    }

    /**
     * Each table gets an _id autoincrement key ahead of its columns, e.g. fields name:String and
     * age:Int on table t give CREATE TABLE IF NOT EXISTS t (_id INTEGER PRIMARY KEY AUTOINCREMENT,
     * name TEXT, age INTEGER).
     */
    override fun getCreateSql(): Array<String>? = tables.map { (clazz, table) ->
        val cols = columns[clazz].orEmpty().values.joinToString("") { ", ${it.columnName} ${sqlType(it.columnType)}" }
        "CREATE TABLE IF NOT EXISTS $table (_id INTEGER PRIMARY KEY AUTOINCREMENT$cols)"
    }.toTypedArray()

    override fun getUpdateSql(oldVersion: Int): Array<String>? = null

    override fun getDbTableName(dbClass: Class<*>): String? {
        // A class without DbEntity is parsed again on every call and still yields null, since
        // parse stores nothing for it.
        if (!tables.containsKey(dbClass)) parse(dbClass)
        return tables[dbClass]
    }

    override fun getDbColumnMap(dbClass: Class<*>): Map<String, IDbAnnotationParser.DbColumn>? {
        if (!columns.containsKey(dbClass)) parse(dbClass)
        return columns[dbClass]
    }
}
