/*
 * Merges subclass-supplied parameters into the body of requests whose method carries one.
 * intercept skips empty maps and bodyless methods, then rebuilds form and multipart bodies with
 * the original fields followed by the new ones; any other body type is forwarded unchanged. Errors
 * are logged and rethrown.
 */
package io.http.retrofit.interceptor

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.HttpMethod

abstract class HttpPostMethodParameterInterceptor : HttpInterceptor {

    /**
     * May throw IOException; intercept logs it and rethrows.
     */
    @Throws(IOException::class)
    abstract fun getParameters(chain: Interceptor.Chain): Map<String, Any>

    /**
     *  将请求参数添加到 FormBody 请求体上
     */
    private fun addFormParameters(
        parameters: Map<String, Any>,
        request: Request,
        body: FormBody
    ): Request {
        val newFormBodyBuilder = FormBody.Builder()
        for (pos in 0 until body.size) {
            // Existing fields are copied in encoded form so they are not encoded a second time;
            // new values go through add, which encodes them.
            newFormBodyBuilder.addEncoded(
                body.encodedName(pos),
                body.encodedValue(pos)
            )
        }
        for ((key, value) in parameters) {
            newFormBodyBuilder.add(key, value.toString())
        }
        return request.newBuilder().post(newFormBodyBuilder.build()).build()
    }

    /**
     *  将请求参数添加到 MultipartBody
     */
    protected open fun addMultipartParameters(
        parameters: Map<String, Any>,
        request: Request,
        body: MultipartBody
    ): Request {
        val originalParts = body.parts
        // A fresh builder generates its own boundary, and the original parts are reused as they
        // are.
        val newMultipartBuilder: MultipartBody.Builder = MultipartBody.Builder()
        newMultipartBuilder.setType(MultipartBody.FORM)
        for (part in originalParts) {
            newMultipartBuilder.addPart(part)
        }
        for ((key, value) in parameters) {
            newMultipartBuilder.addFormDataPart(key, value.toString())
        }
        return request.newBuilder().post(newMultipartBuilder.build()).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val parameters = getParameters(chain)
            if (parameters.isEmpty()) {
                return chain.proceed(chain.request())
            }
            var request = chain.request()
            // Methods such as GET and HEAD carry no body, so parameters are not added for them
            // here.
            if (!HttpMethod.requiresRequestBody(request.method)) {
                return chain.proceed(chain.request())
            }
            val requestBody = request.body
            if (requestBody is FormBody) {
                request = addFormParameters(parameters, request, requestBody)
            } else if (requestBody is MultipartBody) {
                request = addMultipartParameters(parameters, request, requestBody)
            }
            return chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
