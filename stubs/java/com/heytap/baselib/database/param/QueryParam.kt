// Stands in for com.heytap.baselib.database.param.QueryParam of the vendor's TapDatabase library: the parts of one
// SQLite query (values go in selectionArgs).
package com.heytap.baselib.database.param

data class QueryParam(
    val distinct: Boolean = false,
    val columns: Array<String>? = null,
    val selection: String? = null,
    val selectionArgs: Array<String>? = null,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: String? = null
)
