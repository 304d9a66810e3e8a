package com.braratra.offlinepkg.utils

/**
 * The offline package hosts are stored XOR-encoded in the code. They are not decoded here: both
 * calls answer the replacement host from the setting "offlinepkg.host" (a system property pointing
 * at the replacement server, e.g. "http://127.0.0.1:PORT"), or "" when it is not set. The encoded
 * argument is ignored.
 */
object XORUtils {
    const val HOST_SETTING = "offlinepkg.host"

    @JvmStatic
    fun decrypt(@Suppress("UNUSED_PARAMETER") encoded: String?): String = System.getProperty(HOST_SETTING, "") ?: ""

    @JvmStatic
    fun decode(@Suppress("UNUSED_PARAMETER") encoded: String?): String = System.getProperty(HOST_SETTING, "") ?: ""
}
