/*
 * Inspects successful responses without consuming them: the body is buffered and a copy parsed as
 * HttpMallResponse JSON to drive reporting. A ret of 1 means the business call succeeded, and the
 * payload is checked for being empty or for field errors; any other ret reports either a
 * token-expiry event or a request error. Every returning path hands back the original response,
 * and only failures outside the two inner handlers, such as those from proceed, are rethrown.
 */
package io.http.retrofit.interceptor

import com.google.gson.Gson
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.datareport.helper.ReportDataHelper
import com.heytap.store.base.core.rxbus.RxBus
import io.http.HttpRequestBoy
import io.http.response.RequestBaseResponse
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

/**
 * 解析接口返回成功的情况
 */
class ReportDataInterceptor : HttpInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            val response = chain.proceed(request)
            var url = response.request.url.toString()
            if (response.isSuccessful) {
                val responseBody: ResponseBody = response.body!!
                val source: BufferedSource = responseBody.source()
                // Requesting Long.MAX_VALUE loads the whole body into the source's buffer,
                // stopping at end of stream.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                var buffer: Buffer = source.buffer()
                var charset: Charset = StandardCharsets.UTF_8
                val contentType: MediaType? = responseBody.contentType()
                if (contentType != null) {
                    // charset(default) returns the declared charset or UTF-8, so the assertion
                    // holds.
                    charset = contentType.charset(StandardCharsets.UTF_8)!!
                }
                // Reading a clone leaves the original buffer intact, so the next reader of the
                // response still gets the full body.
                val data: Buffer = buffer.clone()
                val jsonString = data.readString(charset)
                val httpMallResponse = try {
                    Gson()
                        .fromJson(jsonString, HttpMallResponse::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A body that is not valid JSON for this shape skips all reporting.
                    return response
                }
                try {
                    val method = HttpRequestBoy.getRequestMethod(response, url)
                    return if (httpMallResponse.getRet() == 1) {
                        /** 非空数据上报检测 */
                        if (httpMallResponse.getData() == null) {
                            /** 数据为空不拦截判断 */
                            val isNoNeedInterceptList = DataReportHelper.getDataReporter()?.getReportDataEmptyFilterList()?.contains(method) ?: false
                            // The empty-data report is skipped when the method is in the
                            // reporter's filter list; with no reporter, the check is false and the
                            // report goes out.
                            if (isNoNeedInterceptList.not()) {
                                ReportDataHelper.reportDataEmpty(
                                    url,
                                    httpMallResponse.getErrCode() ?: "",
                                    httpMallResponse.getErrMsg() ?: "",
                                    httpMallResponse.getResponseId() ?: "",
                                    method
                                )
                            }
                            response
                        } else {
                            /** 字段合法性校验上报 */
                            ReportDataHelper.reportDataFieldError(
                                method,
                                url,
                                httpMallResponse.getData(),
                                httpMallResponse.getResponseId() ?: "",
                                DataReportHelper.getDataReporter()?.getReportFieldFilterMap()
                            )
                            // Field validation is delegated to reportDataFieldError with the
                            // reporter's filter map, which is null when no reporter is set.
                            response
                        }
                    } else {
                        // Either code sends the token error event on the bus and a token-expired
                        // report, with the token parsed from getBizContent's result.
                        if (httpMallResponse.getErrCode() == "80000002"
                            || httpMallResponse.getSubCode() == "100102"
                        ) {
                            RxBus.get().sendEvent("rx_event_token_error", httpMallResponse.getErrMsg() ?: "")
                            val bizContent = HttpRequestBoy.getBizContent(response)
                            val mallResponse =
                                Gson().fromJson<RequestBaseResponse>(bizContent, RequestBaseResponse::class.java)
                            ReportDataHelper.reportTokenExpired(
                                url,
                                httpMallResponse.getErrCode() ?: "",
                                httpMallResponse.getErrMsg() ?: "",
                                httpMallResponse.getResponseId() ?: "",
                                method,
                                mallResponse?.token ?: ""
                            )
                        } else {
                            // All other ret values are reported as request errors with the parsed
                            // error code and message.
                            ReportDataHelper.reportRequestError(
                                url,
                                httpMallResponse.getErrCode(),
                                method,
                                httpMallResponse.getErrMsg(),
                                httpMallResponse.getResponseId() ?: ""
                            )
                        }
                        response
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Reporting failures are logged and swallowed so they never change the
                    // response.
                    return response
                }
            } else {
                // Non-2xx responses pass through without parsing.
                return response
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors from proceed or from buffering the body are logged and rethrown.
            throw e
        }
    }
}
