package com.heytap.httpdns.webkit.extension.api

/** Takes the outcome of a request made to an address HTTP DNS gave, so failing addresses are set aside. */
interface ResponseHandlerNearX {
    fun markResponse(url: String, ip: String, rspCode: Int, rspHeader: Map<String, String>)
}
