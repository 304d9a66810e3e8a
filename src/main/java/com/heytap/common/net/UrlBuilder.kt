package com.heytap.common.net

import android.util.Pair
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Collections
import java.util.Comparator

/**
 * A util used to build url string with params
 *
 * @param mUrl Incoming Url
 * */
class UrlBuilder(mUrl: String) {
    /**
     * Params stay in insertion order until build() sorts them by key.
     */
    private val url = mUrl
    private val params = ArrayList<Pair<String, String>>()

    /**
     * Add queryString for url parameters
     * If 'key' is null or empty string, would do nothing, else save it in advance
     *
     * @param key QueryString key
     * @param value QueryString value, can be empty string
     * */
    fun addParam(key: String?, value: String) : UrlBuilder {
        // A null or empty key is dropped without error, so chained calls never fail here.
        key?.apply {
            if (isNotEmpty()) {
                params.add(Pair(this, value))
            }
        }
        return this
    }

    /**
     * Build url string with params
     * */
    @Throws(IllegalArgumentException::class)
    fun build() : String {
        if (params.isEmpty()) {
            return url
        }

        // Sorting by key makes the query order independent of call order; the sort is stable, so
        // repeated keys keep their insertion order.
        Collections.sort(params, KEY_COMPARATOR);

        val builder = StringBuilder()
        try {
            params.forEach {
                if (builder.isNotEmpty()) {
                    builder.append("&")
                }

                // An empty value still emits "key=", never a bare key.
                if (it.second.isNullOrEmpty()) {
                    builder.append(it.first)
                        .append("=")
                } else {
                    // Only values are URL-encoded in UTF-8 (space becomes '+'); keys are appended
                    // as given.
                    builder.append(it.first)
                        .append( "=")
                        .append(URLEncoder.encode(it.second, "UTF-8"))
                }
            }
        } catch (e: UnsupportedEncodingException) {
            // Callers see IllegalArgumentException, the type declared by @Throws.
            throw IllegalArgumentException(e.message);
        }

        return appendQuery(url, builder.toString())
    }


    companion object {

        private val KEY_COMPARATOR = Comparator<Pair<String, String>>{
            a, b ->
            a.first.compareTo(b.first)
        }

        fun create(url: String): UrlBuilder {
            return UrlBuilder(url)
        }

        /**
         * append query string into url, multipart with '&', start with '?'
         *
         * @param url
         * @param query: query key value must be encoded
         * @return url+query
         */
        private fun appendQuery(url: String, query: String): String {
            // Example: "a?x=1" + "b=2" gives "a?x=1&b=2", "a?x=1&" gives "a?x=1&b=2", and "a"
            // gives "a?b=2".
            return if (url.contains("?")) {
                if (url.endsWith("&")) url + query else url + "&" + query
            } else {
                url + "?" + query
            }
        }
    }
}
