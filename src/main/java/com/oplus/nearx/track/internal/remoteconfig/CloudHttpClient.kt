/*
 * Sends a cloud-config IRequest as a GET TrackRequest through NetworkManager and wraps the network
 * reply as an IResponse. Config entries become query parameters, headers are copied, and params
 * are passed through unchanged.
 */
package com.oplus.nearx.track.internal.remoteconfig

import com.heytap.nearx.net.ICloudHttpClient
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.oplus.nearx.track.internal.upload.net.NetworkManager
import com.oplus.nearx.track.internal.upload.net.model.TrackRequest
import com.oplus.nearx.track.internal.utils.trackLogger

internal class CloudHttpClient : ICloudHttpClient {

    /**
     * Given to NetworkManager.createNetworkControl for each request; it starts at 0 and nothing in
     * this class assigns it.
     */
    private var appId: Long = 0

    override fun sendRequest(request: IRequest): IResponse {
        // Each builder call returns a builder, which is assigned back to this var.
        var builder =
            TrackRequest.Builder().method("GET")
        request.configs.forEach {
            // Config values can be of any type, so each one is turned into a string with toString
            // before it becomes a query parameter.
            builder = builder.addQuery(it.key, it.value.toString())
        }
        request.header.forEach {
            builder = builder.addHeader(it.key, it.value)
        }
        builder.params(request.params)
        val networkRequest = builder.build(request.url)
        var networkResponse =
            NetworkManager.createNetworkControl(appId, networkRequest).sendRequest()
        trackLogger().debug(
            "CloudHttpClient", "body=[${networkResponse.body}]"
        )
        // Body and content length are passed as property references, so IResponse reads them only
        // when it calls them.
        return IResponse(
            networkResponse.code,
            networkResponse.message,
            networkResponse.header,
            networkResponse::body,
            networkResponse::contentLength,
            LinkedHashMap()
        )

    }
}
