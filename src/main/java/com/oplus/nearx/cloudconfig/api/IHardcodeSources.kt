package com.oplus.nearx.cloudconfig.api

/** A config packed with the app (e.g. an asset), read as bytes. */
interface IHardcodeSources {
    fun sourceBytes(): ByteArray
}
