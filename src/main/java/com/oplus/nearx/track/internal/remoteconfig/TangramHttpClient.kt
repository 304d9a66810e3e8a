/*
 * Adapts a Tangram config IRequest into a GET TrackRequest. It sends the request through
 * NetworkManager under the app id given at construction and returns the reply as a Tangram
 * IResponse. Config entries become query parameters, headers are copied, and params are passed
 * through.
 */
package com.oplus.nearx.track.internal.remoteconfig

import com.heytap.nearx.tangramconfig.net.ICloudHttpClient
import com.heytap.nearx.tangramconfig.net.IRequest
import com.heytap.nearx.tangramconfig.net.IResponse
import com.oplus.nearx.track.internal.upload.net.NetworkManager
import com.oplus.nearx.track.internal.upload.net.model.TrackRequest
import com.oplus.nearx.track.internal.utils.trackLogger

/**
 * The appId is fixed at construction, so every request made by this instance uses the same network
 * control app id.
 */
internal class TangramHttpClient(private val appId: Long) : ICloudHttpClient {

    override fun sendRequest(request: IRequest): IResponse {
        var builder =
            TrackRequest.Builder().method("GET")
        request.configs.forEach {
            // Config values are converted with toString, so non-string values go out as their
            // string forms.
            builder = builder.addQuery(it.key, it.value.toString())
        }
        request.header.forEach {
            builder = builder.addHeader(it.key, it.value)
        }
        builder.params(request.params)
        val networkRequest = builder.build(request.url)
        var networkResponse =
            NetworkManager.createNetworkControl(appId, networkRequest).sendRequest()
        // The log tag is the same one CloudHttpClient uses, so entries from both clients appear
        // under one tag.
        trackLogger().debug(
            "CloudHttpClient", "body=[${networkResponse.body}]"
        )
        // The body and content length go in as property references, so IResponse reads them only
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
