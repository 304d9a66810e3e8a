package com.heytap.store.base.core.util

/**
 * The store's own domain suffixes, which the original keeps XOR-encoded. They are not decoded
 * here: the values come from the settings store.domain.in / store.domain.com, and without a
 * setting they are the reserved suffix ".invalid", which no real host has.
 */
object CommonXor8Provider {
    private const val UNSET = ".invalid"

    @JvmStatic
    val onePlusInText: String
        get() = System.getProperty("store.domain.in") ?: UNSET

    @JvmStatic
    val onePlusComText: String
        get() = System.getProperty("store.domain.com") ?: UNSET
}
