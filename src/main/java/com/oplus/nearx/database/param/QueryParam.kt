package com.oplus.nearx.database.param

/** The parts of one SELECT; the selection's values are bound as arguments. */
class QueryParam(
    val distinct: Boolean = false,
    val columns: Array<String>? = null,
    select: String? = null,
    selectArgs: Array<String>? = null,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: String? = null
) {
    val selection: String? = select
    val selectionArgs: Array<String>? = selectArgs
}
