package com.oplus.nearx.globalurl.entity

/** Result of a host fetch: the host entities found (or null) and a message. */
class Response {
    var data: List<AreaHostEntity>? = null
    var message: String = ""

    /** Sets the data from a query result (a list of host entities). */
    fun b(result: Any?) {
        data = (result as? List<*>)?.filterIsInstance<AreaHostEntity>()
    }

    fun c(message: String) {
        this.message = message
    }

    override fun toString() = "Response(data=$data, message=$message)"
}
