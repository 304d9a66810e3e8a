/*
 * A thin wrapper that forwards reads of extras, headers, parameters and body straight to the
 * wrapped IRequest.
 */
package com.heytap.httpdns.webkit.extension.util

import com.heytap.nearx.net.IRequest

class HttpRequest(private val request: IRequest) {

    fun getExtras(): Map<String, Any> {
        return request.getExtras()
    }
    fun getHeaders(): Map<String, String> {
        return request.getHeaders()
    }
    fun getParameters(): Map<String, String> {
        return request.getParameters()
    }
    fun getBody(): String {
        return request.getBody()
    }
}
