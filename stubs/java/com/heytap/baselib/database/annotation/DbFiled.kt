// Stands in for com.heytap.baselib.database.annotation.DbFiled of the vendor's TapDatabase library: the column name of
// an entity field when it differs from the field name.
package com.heytap.baselib.database.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DbFiled(val dbName: String)
