package com.braratra.offlinepkg.service.http

/** May replace a request (headers, url) before it is sent. */
fun interface IHttpInterceptor {
    fun intercept(request: IHttpRequest): IHttpRequest
}
