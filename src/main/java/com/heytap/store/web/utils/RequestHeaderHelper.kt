package com.heytap.store.web.utils

import okhttp3.Request

/** Builds the offline config requests with the common headers (RequestCommonHeaderUtils). */
class RequestHeaderHelper {
    fun buildRequest(url: String): Request {
        val builder = Request.Builder().url(url).get()
        for ((name, value) in RequestCommonHeaderUtils.getHeaders()) {
            builder.header(name, value)
        }
        return builder.build()
    }
}
