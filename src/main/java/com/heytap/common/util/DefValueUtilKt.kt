/*
 * Extension functions that turn null into 0, 0L or an empty string.
 */
package com.heytap.common.util

fun Int?.intOrZero(): Int {
    return this ?: 0
}

fun Long?.longOrZero(): Long {
    return this ?: 0
}

fun String?.stringOrEmpty(): String {
    return this ?: ""
}
