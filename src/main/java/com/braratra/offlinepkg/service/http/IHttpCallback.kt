/*
 * Receives the outcome of an engine request: an IOException, or the response.
 */
package com.braratra.offlinepkg.service.http

import java.io.IOException

interface IHttpCallback {
    fun onFailure(request: IHttpRequest, e: IOException)

    fun onResponse(request: IHttpRequest, response: IHttpResponse)
}
