package com.heytap.nearx.cloudconfig.anotation

/** Column of a cloud config entity field: the config's item at [index] fills the field. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldIndex(val index: Int)
