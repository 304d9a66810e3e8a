/*
 * Shared helpers for interceptors: building a synthetic response tied to the current request, and
 * classifying HTTP status codes.
 */
package io.http.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

interface HttpInterceptor : Interceptor {

    fun createResponse(
        responseCode: Int = 200,
        chain: Interceptor.Chain,
        body: ResponseBody?
    ): Response {
        val response: Response = Response.Builder()
            .code(responseCode)
            .body(body)
            .request(chain.request())
            .message("Request error")
            .protocol(Protocol.HTTP_2)
            .build()
        return response
    }

    /**
     * Covers 402 to 451 inclusive, so 400 and 401 are not counted here; 401 has its own check.
     */
    fun isClientRequestFailure(code: Int): Boolean = code in 402..451

    fun isServerResponseFailure(code: Int): Boolean = code in 500..511

    fun isUnauthorizedFailure(code: Int): Boolean = code == 401
}
