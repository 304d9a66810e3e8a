package com.oplus.nearx.cloudconfig.api

/** Told about exceptions the config SDK caught. */
interface ExceptionHandler {
    fun onUnexpectedException(msg: String, throwable: Throwable)
}
