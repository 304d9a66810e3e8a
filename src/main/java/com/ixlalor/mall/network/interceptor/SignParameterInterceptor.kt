/*
 * Signs request parameters and rebuilds multipart bodies. getParameters reads the text fields of a
 * multipart body and merges in the access token, client id, sign type and charset. It builds a
 * query string from that map, signs it with the private key and adds the result as "sign".
 * addMultipartParameters turns such a map into a new form-data body and keeps the file parts of
 * the old one.
 */
package com.ixlalor.mall.network.interceptor

import com.ixlalor.alita.sdk.sign.AlitaSignature
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.network.helper.AccessTokenHelper
import io.http.retrofit.interceptor.HttpPostMethodParameterInterceptor
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okio.Buffer

class SignParameterInterceptor : HttpPostMethodParameterInterceptor() {

    /**
     * Rebuilds the body as a fresh form-data multipart from the signed parameters, so original
     * text parts are dropped; file parts go along unchanged. Each key must be a String or the cast throws.
     */
    override fun addMultipartParameters(
        parameter: Map<String, Any>,
        request: Request,
        body: MultipartBody,
    ): Request {
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.setType(MultipartBody.FORM)
        parameter.forEach { map ->
            multipartBuilder.addFormDataPart(
                map.key as String,
                map.value.toString(),
            )
        }
        // File parts are appended after all the text fields, so the new body lists text first and
        // files last.
        body.parts.filter { isFilePart(it) }.forEach { multipartBuilder.addPart(it) }

        return request.newBuilder()
            .post(multipartBuilder.build())
            .build()
    }

    override fun getParameters(chain: Interceptor.Chain): HashMap<String, String> {
        // The lock is the class object, so calls from every instance and thread run one at a time.
        synchronized(SignParameterInterceptor::class.java) {
            val formParams = extractFormParams(chain)

            val commonParams = HashMap<String, String>()
            commonParams["access_token"] = AccessTokenHelper.getAccessToken()
            commonParams["client_id"] = AppEnvironment.getClientId()
            commonParams["sign_type"] = "RSA2"
            commonParams["charset"] = Charsets.UTF_8.name()

            val combinedParams = LinkedHashMap<String, String?>()
            combinedParams.putAll(formParams)
            // Common values are put after the form fields, so they overwrite form fields with the
            // same key. For example, a form "access_token" is replaced by the helper's token.
            combinedParams.putAll(commonParams)
            combinedParams["sign_type"] = "RSA2"

            val signString = AlitaSignature.buildQueryString(combinedParams)
            // The signature covers every parameter but itself, because "sign" is added only after
            // the string is built.
            combinedParams["sign"] = signValue(signString)

            // LinkedHashMap is a subclass of HashMap, so this cast succeeds and keeps insertion
            // order.
            return combinedParams as HashMap<String, String>
        }
    }

    /**
     * 离线签名计算。
     *
     * @param contentToSign 待签名内容。
     * @return 计算 sign 的结果。
     */
    private fun signValue(contentToSign: String): String {
        var result: String
        try {
            result = AlitaSignature.signSha256(
                contentToSign,
                AppEnvironment.getApiSignPrivateKey(),
                "UTF-8"
            )
        } catch (e: Exception) {
            // If signing throws, the sign becomes an empty string and the request still proceeds
            // without an exception.
            result = ""
        }
        return result
    }

    private fun extractFormParams(chain: Interceptor.Chain): LinkedHashMap<String, String> {
        val contentType = chain.request().body

        // A null or non-multipart body, such as URL-encoded form data, yields no form parameters,
        // so only the common ones are signed.
        if (contentType !is MultipartBody) {
            return LinkedHashMap()
        }

        return parseMultipartParams(contentType)
    }

    private fun parseMultipartParams(body: MultipartBody): LinkedHashMap<String, String> {
        val formParams = LinkedHashMap<String, String>()

        val bufferedSink = Buffer()
        body.writeTo(bufferedSink)
        // The whole encoded body, file bytes included, is read back as text only to find the field
        // names.
        val boundary = bufferedSink.readUtf8()
        // The names come from Content-Disposition lines in part order. File parts have such lines
        // too, so a name's index matches its part's index.
        val fieldNames = boundary.split("\n").mapNotNull { extractFieldName(it).takeIf { it.isNotEmpty() } }

        body.parts.forEachIndexed { index, part ->
            // A file part, such as an image, is no form parameter and is not read as text.
            if (isFilePart(part)) return@forEachIndexed
            val valueBuffer = Buffer()
            part.body.writeTo(valueBuffer)
            val fieldValue = valueBuffer.readUtf8()

            // Parts beyond the number of names found are skipped.
            if (fieldNames.size > index) {
                formParams[fieldNames[index]] = fieldValue
            }
        }

        return formParams
    }

    /**
     * A part counts as a file when its Content-Disposition has "filename="; a part with no headers
     * is treated as text.
     */
    private fun isFilePart(part: MultipartBody.Part): Boolean =
        part.headers?.get("Content-Disposition")?.contains("filename=") == true

    private fun extractFieldName(line: String): String {
        if (line.contains("Content-Disposition").not()) {
            return ""
        }

        // Multipart lines end in CRLF, so trim removes the trailing "\r". For example,
        // `Content-Disposition: form-data; name="page"` becomes `page`.
        return line.replace("Content-Disposition: form-data; name=", "")
            .replace("\"", "")
            .trim()
    }
}
