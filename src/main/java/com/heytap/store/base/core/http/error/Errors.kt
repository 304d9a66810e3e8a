package com.heytap.store.base.core.http.error

import java.io.IOException

/** Errors of a mall API call. errCode is the server's errCode (or the HTTP status). */
sealed class Errors(val errCode: String?, val errMsg: String?, cause: Throwable? = null) :
    IOException(errMsg, cause) {

    /** The server answered with ret != 1. */
    class ApiException(errCode: String?, errMsg: String?) : Errors(errCode, errMsg)

    /** The token was refused. */
    class OnePlusAuthorizationException(errCode: String?, errMsg: String?) : Errors(errCode, errMsg)
}
