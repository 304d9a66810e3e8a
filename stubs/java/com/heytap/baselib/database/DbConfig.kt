// Stands in for com.heytap.baselib.database.DbConfig of the vendor's TapDatabase SQLite library (no public artifact):
// the database file name, its version and the entity classes that get one table each.
package com.heytap.baselib.database

class DbConfig(val dbName: String, val dbVersion: Int, val dbEntities: Array<Class<*>>)
