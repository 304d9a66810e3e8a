package com.oplus.nearx.visulization_assist

/** Extra key-value properties a module adds to its tracked records (its crash records), as JSON text. */
interface TrackSerializable {
    fun toJsonString(): String
}
