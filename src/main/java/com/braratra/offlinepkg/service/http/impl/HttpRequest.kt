/*
 * Immutable request value, created only through a Builder from getUrl or postUrl. The builder
 * gathers headers and an optional body, and build takes a snapshot of them.
 */
package com.braratra.offlinepkg.service.http.impl

import com.braratra.offlinepkg.service.http.IHttpRequest

class HttpRequest private constructor(
    override val method: String,
    override val headers: Map<String, String>,
    override val url: String,
    override val contentType: String,
    override val content: String
) : IHttpRequest {

    class Builder(private val url: String, private val method: String) {
        private val headers = LinkedHashMap<String, String>()
        private var contentType = ""
        private var content = ""

        /**
         * Merges the given headers into those already set; a repeated name takes the new value,
         * and null is ignored.
         */
        fun setHeaders(headers: Map<String, String>?) = apply { headers?.let { this.headers.putAll(it) } }

        fun addHeader(name: String, value: String) = apply { headers[name] = value }

        fun setBody(contentType: String, content: String) = apply {
            this.contentType = contentType
            this.content = content
        }

        /**
         * The headers are copied, so later changes to the builder leave a built request untouched;
         * the copy does not keep insertion order. Without setBody, contentType and content are
         * empty strings.
         */
        fun build(): IHttpRequest = HttpRequest(method, HashMap(headers), url, contentType, content)
    }

    companion object {
        @JvmStatic
        fun getUrl(url: String) = Builder(url, IHttpRequest.METHOD_GET)

        @JvmStatic
        fun postUrl(url: String) = Builder(url, IHttpRequest.METHOD_POST)
    }
}
