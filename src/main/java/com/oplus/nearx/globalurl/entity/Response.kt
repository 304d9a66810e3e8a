package com.oplus.nearx.globalurl.entity

/** Result of a host fetch: the host entities found (or null) and a message. */
class Response {
    var data: List<AreaHostEntity>? = null
    var message: String = ""

    /** Sets the data from a query result (one host entity or a list of them). */
    fun setResult(result: Any?) {
        data = when (result) {
            is List<*> -> result.filterIsInstance<AreaHostEntity>()
            is AreaHostEntity -> listOf(result)
            else -> null
        }
    }

    override fun toString() = "Response(data=$data, message=$message)"
}
