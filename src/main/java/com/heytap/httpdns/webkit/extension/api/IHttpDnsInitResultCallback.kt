package com.heytap.httpdns.webkit.extension.api

/** Told whether [HttpDnsNearX.init] succeeded. */
interface IHttpDnsInitResultCallback {
    fun onSuccess()
    fun onFail(message: String)
}
