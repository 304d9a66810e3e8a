package com.oplus.nearx.database.annotation

/** Marks a class stored in a table of the given name. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DbEntity(val tableName: String)
