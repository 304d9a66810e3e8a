/*
 * Connects the offline package SDK's HTTP interface to OkHttp. execute turns an IHttpRequest into
 * an OkHttp request, runs it asynchronously on a shared client and reports the result through the
 * SDK callback. The callback runs on OkHttp's dispatcher threads, not on the caller's thread.
 */
package com.ixlalor.mall.offlinepkg

import com.braratra.offlinepkg.service.http.IHttpCallback
import com.braratra.offlinepkg.service.http.IHttpEngine
import com.braratra.offlinepkg.service.http.IHttpRequest
import com.braratra.offlinepkg.service.http.impl.HttpResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/** The app's engine for the offline package SDK: an OkHttp client, answers on OkHttp's threads. */
class OfflineHttpEngine : IHttpEngine {

    override fun execute(request: IHttpRequest, callback: IHttpCallback) {
        val builder = Request.Builder().url(request.url).headers(request.headers.toHeaders())
        // Only POST gets a body; any other method keeps the builder's default GET. An unparsable
        // contentType gives a null media type, so the body is sent without one.
        if (request.method == IHttpRequest.METHOD_POST) {
            builder.post(request.content.toRequestBody(request.contentType.toMediaTypeOrNull()))
        }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(request, e)
            }

            override fun onResponse(call: Call, response: Response) {
                callback.onResponse(request, HttpResponse(response))
            }
        })
    }

    companion object {
        /**
         * A single client serves every engine instance and is built on the first request.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        }
    }
}
