package com.platform.usercenter.sdk.verifysystembasic.api

/**
 * The host app's own device identifiers for verification; when it gives a DUID the SDK uses it
 * instead of reading one.
 */
interface VerifySensitiveInfoInterface {
    fun getDUID(): String?
}
