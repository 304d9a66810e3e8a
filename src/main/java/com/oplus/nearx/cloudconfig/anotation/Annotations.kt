package com.oplus.nearx.cloudconfig.anotation

/** On a config service interface: the config it reads and its type (1 database, 2 file, 3 plugin). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Config(val configCode: String, val type: Int = 1)

/** On a service method: the config it reads; nonull asks for a @Default parameter. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Key(val configId: String, val nonull: Boolean = false)

/** On a parameter: the value returned when nothing matches. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Default

/** On a parameter: matched for equality against the entity field of the name. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class QueryName(val fieldName: String)

/** On a Map parameter: each entry matched for equality. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class QueryMap

/** On a Map parameter: each entry matched with LIKE. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class QueryLike

/** On an entity field: the dataN column (1..19) of CoreEntity it is read from. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldIndex(val index: Int)
