package com.oplus.nearx.database.annotation

/** Marks a field stored in a column; an empty name uses the field's name. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DbFiled(val dbColumnName: String = "")
