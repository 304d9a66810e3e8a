/*
 * Provides request URL assembly for the upload network controls. buildUrl appends the request's
 * urlParams to its base url, logs the result through overseaLog and returns a java.net.URL.
 */
package com.oplus.nearx.track.internal.upload.net.control

import com.oplus.nearx.track.internal.common.content.overseaLog
import com.oplus.nearx.track.internal.upload.net.model.TrackRequest
import com.oplus.nearx.track.internal.utils.trackLogger

import java.net.URL

abstract class BaseNetworkControl(private val appId: Long, protected val trackRequest: TrackRequest) : IUploadNetwork {
    /**构建链接*/
    protected fun buildUrl(): URL {
        val builder = StringBuilder(trackRequest.url)
        var q_and = "?"  //参数标记
        if (trackRequest.url.contains(q_and)) {
            q_and = "&"
        }
        /**拼接trackRequest的参数*/
        for ((key, value) in trackRequest.urlParams) {
            builder.append(q_and).append(key).append("=").append(value)
            q_and = "&"
        }
        // URL throws MalformedURLException for a bad string; callers such as sendRequest catch it
        // as an Exception.
        val url = URL(builder.toString())
        overseaLog {
            trackLogger().debug(
                "TrackUpload",
                "sendRequest url=[$url]"
            )
        }
        return url
    }
}
