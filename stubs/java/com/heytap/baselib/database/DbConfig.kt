// Stands in for com.heytap.baselib.database.DbConfig of the vendor's TapDatabase SQLite library (no public artifact):
// the database file name, its version, the entity classes that get one table each, and who hears of a downgrade.
package com.heytap.baselib.database

import com.heytap.baselib.database.utils.DowngradeCallback

class DbConfig(
    val dbName: String,
    val dbVersion: Int,
    val dbEntities: Array<out Class<*>>,
    val downgradeCallback: DowngradeCallback? = null
)
