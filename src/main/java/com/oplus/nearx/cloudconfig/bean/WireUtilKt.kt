/*
 * Supplies a Wire ProtoReader loop that passes every field tag of one message to a callback and
 * returns an empty ByteString, plus an empty readUnknownField hook.
 */
package com.oplus.nearx.cloudconfig.bean

import com.squareup.wire.ProtoReader
import okio.ByteString

internal inline fun ProtoReader.forEachTag(tagHandler: (tag: Int) -> Unit): ByteString {
    val token = beginMessage()
    while (true) {
        val tag = nextTag()
        // nextTag returns -1 at message end, after which endMessage must receive the token from
        // beginMessage.
        if (tag == -1) {
            break
        }
        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (tag) {
            else -> {
                tagHandler(tag)
            }
        }
    }
    endMessage(token)
    return ByteString.EMPTY
}

fun ProtoReader.readUnknownField(tag: Int) {
    // Unknown fields are not read.
}
