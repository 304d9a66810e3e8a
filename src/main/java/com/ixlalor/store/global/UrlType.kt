/*
 * Two URL kinds, each tied to a fixed integer value.
 */
package com.ixlalor.store.global

enum class UrlType(val value: Int) {
    TRADEIN(1),
    COMPARE(2)
}
