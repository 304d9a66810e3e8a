package com.oplus.nearx.track.internal.model

/** The cloud config's bitmap setting of one event (group and id): which of its properties go into the bitmap. */
data class BitMapConfig(
    val eventGroup: String = "",
    val eventId: String = "",
    val bitMapKeys: List<String> = emptyList()
)
