package com.heytap.store.base.core.http.error

object ErrorUtils {
    /** The error for an answer with ret != 1, carrying the server's errCode and errMsg. */
    @JvmStatic
    @JvmOverloads
    fun toApiError(errCode: String? = null, errMsg: String? = null): Errors =
        Errors.ApiException(errCode, errMsg)
}
