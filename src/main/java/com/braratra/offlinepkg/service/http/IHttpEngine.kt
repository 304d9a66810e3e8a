package com.braratra.offlinepkg.service.http

/** Sends a request and answers the callback (on its own thread). */
interface IHttpEngine {
    fun execute(request: IHttpRequest, callback: IHttpCallback)
}
