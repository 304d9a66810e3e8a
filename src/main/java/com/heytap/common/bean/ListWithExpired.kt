package com.heytap.common.bean

/** A list read from a cache together with whether it had expired. */
class ListWithExpired<T> {
    var list: List<T>? = null
    var isExpired: Boolean = false

    override fun toString(): String = "ListWithExpired(isExpired=$isExpired, size=${list?.size})"
}
