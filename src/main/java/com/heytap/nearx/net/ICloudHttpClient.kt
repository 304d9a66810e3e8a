package com.heytap.nearx.net

/** The HTTP client a NearX SDK (cloud config) sends its requests through; the host app may give its own. */
interface ICloudHttpClient {
    fun sendRequest(request: IRequest): IResponse
}
