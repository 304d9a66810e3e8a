package com.oplus.nearx.net

/** Sends the config SDK's requests. */
interface ICloudHttpClient {
    fun sendRequest(request: IRequest): IResponse
}
