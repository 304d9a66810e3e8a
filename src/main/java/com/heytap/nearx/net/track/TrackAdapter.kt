/*
 * Abstract tracking adapter base with a shared debug flag and per-instance string attributes.
 */
package com.heytap.nearx.net.track

internal abstract class TrackAdapter {

    companion object {
        @JvmField
        val debug = false
    }

    private val attributes = mutableMapOf<String, String>()


}
