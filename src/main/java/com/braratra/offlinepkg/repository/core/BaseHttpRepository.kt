/*
 * Sends HTTP requests through the engine held by ServerContainer and turns response bodies into
 * values. send first passes the request to the container's interceptor, if one is set, then hands
 * it to the current engine; fetch builds a request from a URL and headers and goes through send.
 * convertResponse opens the body as text and gives a reader to a Converter, closing everything
 * afterwards, and parseResponse uses it with a Gson-based converter.
 */
package com.braratra.offlinepkg.repository.core

import com.google.gson.Gson
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.service.http.IHttpCallback
import com.braratra.offlinepkg.service.http.IHttpEngine
import com.braratra.offlinepkg.service.http.IHttpRequest
import com.braratra.offlinepkg.service.http.IHttpResponse
import com.braratra.offlinepkg.service.http.impl.HttpRequest
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.charset.Charset

/**
 * 基础 HTTP 请求仓库
 * 提供请求发送、拦截器处理、响应转换等核心能力
 */
abstract class BaseHttpRepository {

    /**
     * 发送带自定义回调的请求
     *
     * @param request 请求对象
     * @param callback 异步回调
     */
    @Throws(IOException::class)
    fun send(request: IHttpRequest, callback: IHttpCallback?) {
        // 1. 应用拦截器（如果有）
        val interceptor = ServerContainer.getInterceptor()
        // If no interceptor has been set in ServerContainer, the original request goes out
        // unchanged.
        val interceptedRequest = interceptor?.intercept(request) ?: request

        // 2. 使用底层网络引擎执行请求
        val httpEngine: IHttpEngine = ServerContainer.httpEngine
        // Without a callback the request is still sent; its answer is dropped and the response closed.
        httpEngine.execute(interceptedRequest, callback ?: object : IHttpCallback {
            override fun onFailure(request: IHttpRequest, e: IOException) {}

            override fun onResponse(request: IHttpRequest, response: IHttpResponse) = response.close()
        })
    }

    fun interface Converter<T> {
        @Throws(Exception::class)
        fun convert(reader: BufferedReader?): T?
    }

    /**
     * 按响应字符集（默认 UTF-8）读取响应体并交给转换器处理，完成后关闭响应及其流
     */
    @Throws(Exception::class)
    fun <T> convertResponse(response: IHttpResponse, converter: Converter<T>): T? {
        // The nested use blocks close the reader, the stream and the response in reverse order,
        // even when convert throws, and the return inside exits through all of them; a null
        // charset falls back to UTF-8, while an unknown charset name makes Charset.forName throw
        // before convert runs.
        response.use {
            it.bodyStream().use { inputStream ->
                InputStreamReader(
                    inputStream,
                    Charset.forName(it.charset() ?: "UTF-8")
                ).use { isr ->
                    BufferedReader(isr).use { reader ->
                        return converter.convert(reader)
                    }
                }
            }
        }
    }

    /**
     * 将响应体按 JSON 解析为指定类型
     */
    @Throws(Exception::class)
    fun parseResponse(response: IHttpResponse, tyep: Type?): Any? {
        return convertResponse(response) { reader ->
            parseJson(tyep, reader)
        }
    }


    /**
     * Any Gson error, such as malformed JSON or a type mismatch, is rethrown as a plain Exception
     * whose text carries the original message.
     */
    private val parseJson = { type: Type?, reader: BufferedReader? ->
        try {
            Gson().fromJson<Any>(reader, type)
        } catch (e: Throwable) {
            throw Exception("json parse failed! ${e.message}")
        }
    }

    /**
     * 使用 URL 和请求头构建请求并发送
     */
    @Throws(IOException::class)
    fun fetch(
        url: String,
        headers: Map<String, String>?,
        callback: IHttpCallback?
    ) {
        val builder = HttpRequest.getUrl(url)
        val request = builder.setHeaders(headers).build()
        // Because fetch goes through send, its requests also pass through the interceptor.
        send(request, callback)
    }

}
