/*
 * Recovers form values from the multipart body of the request behind an OkHttp response. The whole
 * body is written out as text to collect field names from its Content-Disposition lines, then each
 * part's body is written out alone and paired with a name by position. getBizContent and
 * getRequestMethod both search that map, and getRequestMethod falls back to the URL path.
 */
package io.http

import android.net.Uri
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

object HttpRequestBoy {

   private fun parseFieldNames(params: String):List<String>{
        val parseStrs=params.split("\n")
        val fieldNames= mutableListOf<String>()
        for (parseStr in parseStrs){
            val fieldName=extractFormFieldName(parseStr)
            if(fieldName.isNotEmpty()) fieldNames.add(fieldName)
        }
       return fieldNames
   }
    /**
     * MultipartBody 与 Map 转换
     */
    private fun multipartToMap(body: MultipartBody) : LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        val buffer = Buffer()
        body.writeTo(buffer)
        val allParams = buffer.readUtf8()
        val fieldNames=parseFieldNames(allParams)
        body.parts.forEachIndexed { index, part ->
            val partBuffer = Buffer()
            part.body.writeTo(partBuffer)
            val paramValue=partBuffer.readUtf8()
            // Parts beyond the count of names found are skipped, and a repeated name keeps its
            // last value because the map overwrites it.
            if(fieldNames.size>index)
                params[fieldNames[index]]=paramValue
        }
        return params
    }

    /**
     * For example, `Content-Disposition: form-data; name="method"` yields method, while a line
     * without that header yields an empty string that the caller drops.
     */
    private fun extractFormFieldName(param: String): String {
        return if (!param.contains("Content-Disposition")) {
            ""
        } else param.replace("Content-Disposition: form-data; name=", "")
            .replace("\"", "").trim()
    }

    /**
     * 获取 biz_content 参数
     * @param response Response
     * @return String
     */
    fun getBizContent(response: Response): String {
        val requestBody: RequestBody? = response.request.body
        if (requestBody is MultipartBody) {
            multipartToMap(requestBody).forEach {
                if ("biz_content" == it.key) {
                    return it.value
                }
            }
        }
        return ""
    }

    /**
     * 获取接口标识
     * @param response Response?
     * @param originalUrl String?
     * @return String
     */
    fun getRequestMethod(response: Response?, originalUrl: String?): String {
        val requestBody: RequestBody? = response?.request?.body
        if (requestBody is MultipartBody) {
            multipartToMap(requestBody).forEach {
                if("method"==it.key)
                    return it.value
            }
        }
        // Used when there is no multipart "method" field; gives an empty string when Uri returns
        // no path.
        val path = Uri.parse(originalUrl ?: "").path
        return path ?: ""
    }
}
