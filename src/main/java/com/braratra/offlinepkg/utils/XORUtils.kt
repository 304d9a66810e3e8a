package com.braratra.offlinepkg.utils

import com.ixlalor.mall.AppEnvironment

/**
 * The offline package hosts are stored XOR-encoded in the code. They are not decoded here: both
 * calls answer the replacement host from the setting "offlinepkg.host" (a system property pointing
 * at the replacement server, e.g. "http://127.0.0.1:PORT"), or when it is not set the server of
 * mall.server.url. The encoded argument is ignored.
 */
object XORUtils {
    const val HOST_SETTING = "offlinepkg.host"

    @JvmStatic
    fun decrypt(@Suppress("UNUSED_PARAMETER") encoded: String?): String = host()

    @JvmStatic
    fun decode(@Suppress("UNUSED_PARAMETER") encoded: String?): String = host()

    private fun host(): String = System.getProperty(HOST_SETTING, AppEnvironment.getOfflinePackageHost())
}
