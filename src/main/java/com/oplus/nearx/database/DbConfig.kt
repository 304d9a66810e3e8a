/*
 * Carries a database's name, schema version, table classes and a main-thread IO check flag that
 * defaults to off.
 */
package com.oplus.nearx.database

class DbConfig @JvmOverloads constructor(

    /**
     * 数据库名称
     */
    val dbName: String,

    /**
     * 数据库版本
     */
    val dbVersion: Int,

    /**
     * 数据库表对应的类
     */
    val dbTableClasses: Array<Class<*>>,

    /**
     * 是否检查主线程IO操作，默认不检查
     */
    val mainIOCheck: Boolean = false
)
