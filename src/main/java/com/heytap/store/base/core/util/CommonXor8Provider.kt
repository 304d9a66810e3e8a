package com.heytap.store.base.core.util

import com.ixlalor.mall.AppEnvironment

/**
 * The store's own domain suffixes, which the original keeps XOR-encoded. They are not decoded
 * here: the values come from the settings store.domain.in / store.domain.com, and without a
 * setting they are the host of mall.server.url, the store's www host.
 */
object CommonXor8Provider {
    @JvmStatic
    val onePlusInText: String
        get() = System.getProperty("store.domain.in") ?: AppEnvironment.getWwwHost()

    @JvmStatic
    val onePlusComText: String
        get() = System.getProperty("store.domain.com") ?: AppEnvironment.getWwwHost()
}
