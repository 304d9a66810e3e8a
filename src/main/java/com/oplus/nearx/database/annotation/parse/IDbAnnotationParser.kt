package com.oplus.nearx.database.annotation.parse

/** Reads the table and column annotations of the entity classes of a database. */
interface IDbAnnotationParser {
    /** One column: its name and the field's type. */
    class DbColumn(val columnName: String, val columnType: Class<*>)

    fun initDbConfig(dbTableClasses: Array<Class<*>>)
    fun getCreateSql(): Array<String>?
    fun getUpdateSql(oldVersion: Int): Array<String>?
    fun getDbTableName(dbClass: Class<*>): String?
    /** Field name to column, or null for a class that is not an entity. */
    fun getDbColumnMap(dbClass: Class<*>): Map<String, DbColumn>?
}
