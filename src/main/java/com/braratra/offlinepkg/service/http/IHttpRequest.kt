/*
 * Describes an HTTP request as its method, headers, URL, and a body with its content type.
 */
package com.braratra.offlinepkg.service.http

interface IHttpRequest {

    companion object {
        const val METHOD_GET = "GET"
        const val METHOD_POST = "POST"
    }

    val method: String

    val headers: Map<String, String>

    val url: String

    val contentType: String

    val content: String
}
