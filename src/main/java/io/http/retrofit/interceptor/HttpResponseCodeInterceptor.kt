/*
 * Turns HTTP error statuses into exceptions after the network call: any non-2xx response is
 * reported first, then 402–451 and other non-2xx codes become ClientRequestException, 500–511
 * ServerResponseException, and 401 a synthetic response.
 */
package io.http.retrofit.interceptor

import com.heytap.store.base.core.datareport.helper.ReportDataHelper
import io.http.HttpRequestBoy
import io.http2.error.Errors
import okhttp3.Interceptor
import okhttp3.Response

open class HttpResponseCodeInterceptor : HttpInterceptor {

    private fun reportErrorResponse(code: Int, response: Response?) {
        val url = response?.request?.url.toString()
        val method = HttpRequestBoy.getRequestMethod(response, url)
        ReportDataHelper.reportRequestError(url, code.toString(), method)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            var response: Response
            var code: Int
            response = chain.proceed(chain.request())
            code = response.code
            // Reporting happens before classification, so every failing status, including 401, is
            // reported.
            if (!response.isSuccessful) {
                reportErrorResponse(code, response)
            }
            when {
                isClientRequestFailure(code) -> {
                    // The response is closed before throwing so its connection is released.
                    response.close()
                    throw Errors.ClientRequestException(code, response.message)
                }

                isServerResponseFailure(code) -> {
                    response.close()
                    throw Errors.ServerResponseException(code, response.message)
                }

                isUnauthorizedFailure(code) -> {
                    // A 401 becomes a response with the default code 200 that reuses the original
                    // body, so callers see it as successful and must read the error body
                    // themselves.
                    return createResponse(
                        chain = chain,
                        body = response.body
                    )
                }

                response.isSuccessful.not() -> {
                    response.close()
                    throw Errors.ClientRequestException(code, response.message)
                }

                else -> {
                    return response
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }
}
