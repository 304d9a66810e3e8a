package com.oplus.nearx.track.internal.common

/** How an event is uploaded: in the periodic batch, at once, or in the hashed batch. */
enum class UploadType(private val value: Int) {
    TIMING(0),
    REALTIME(1),
    HASH(2);

    fun value(): Int = value
}
