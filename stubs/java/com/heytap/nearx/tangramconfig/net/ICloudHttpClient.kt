// Stands in for com.heytap.nearx.tangramconfig.net.ICloudHttpClient of the vendor's Tangram config SDK (no public
// artifact): the HTTP client the SDK sends its config requests through.
package com.heytap.nearx.tangramconfig.net

interface ICloudHttpClient {
    fun sendRequest(request: IRequest): IResponse
}
