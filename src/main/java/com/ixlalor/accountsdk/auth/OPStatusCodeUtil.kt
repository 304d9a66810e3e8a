/*
 * Maps the SDK's result codes to fixed English messages; a code not in the table, or null, reads
 * as "unknown error".
 */
package com.ixlalor.accountsdk.auth

/**
 * Messages of the SDK's own result codes.
 */
object OPStatusCodeUtil {
    private val messages = mapOf(
        "1001" to "not logged in",
        "1002" to "login canceled",
        "2001" to "account app not available",
        "3040" to "token expired"
    )

    @JvmStatic
    fun matchResultMsg(code: String?): String = messages[code] ?: "unknown error"
}
