package com.oplus.nearx.track.internal.common

/** Kind of data an event carries: business events or technical ones. */
enum class DataType(private val value: Int) {
    BIZ(1),
    TECH(2);

    fun value(): Int = value
}
