/*
 * Builds and sends a cloud-config update check. checkUpdate narrows the device match conditions by
 * a dimension and packs them with the config items and product id into a protobuf request.
 * requestUpdateConfig encodes that request, gzips it and puts it, URL-safe Base64 encoded, into a
 * query parameter. The reply body is un-gzipped and decoded. On a non-success response, a null
 * body, an IOException or a TimeoutException, the method logs the details and returns a response
 * holding only the HTTP code, or -1 when no response arrived.
 */
package com.oplus.nearx.cloudconfig.datasource

import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.bean.CheckUpdateConfigItem
import com.oplus.nearx.cloudconfig.bean.CheckUpdateConfigRequest
import com.oplus.nearx.cloudconfig.bean.CheckUpdateConfigResponse
import com.oplus.nearx.cloudconfig.bean.SystemCondition
import com.oplus.nearx.cloudconfig.bean.gzip
import com.oplus.nearx.cloudconfig.bean.unGzip
import com.oplus.nearx.cloudconfig.device.MatchConditions
import com.oplus.nearx.cloudconfig.util.Base64
import com.oplus.nearx.net.ICloudHttpClient
import com.oplus.nearx.net.IRequest
import com.oplus.nearx.net.IResponse
import java.io.IOException
import java.util.concurrent.TimeoutException

/**
 * 检测云控更新请求
 *
 */
class CheckUpdateRequest(
    private val client: ICloudHttpClient,
    private val logger: Logger,
    private val productId: String,
    private val matchConditions: MatchConditions,
) {

    companion object

    private fun logDebug(msg: Any?, tag: String = "Request") =
        logger.d(tag, msg.toString())

    private fun logError(msg: Any?, tag: String = "Request") =
        logger.error(tag, msg.toString())

    private fun requestUpdateConfig(
        checkUpdateUrl: String,
        checkUpdateRequest: CheckUpdateConfigRequest,
    ): CheckUpdateConfigResponse {
        val reqBuffer: ByteArray = CheckUpdateConfigRequest.ADAPTER.encode(checkUpdateRequest)

        // The body travels inside the URL, so the URL-safe alphabet keeps '+' and '/' out of the
        // query string.
        val body = Base64.getUrlEncoder().encodeToString(reqBuffer.gzip())


        val url = buildRequestUrl(checkUpdateUrl, body)
        val request: IRequest = IRequest.Builder()
            .url(url)
            .addHeader("cloud_conf_product_id", checkUpdateRequest.product_id ?: "")
            .setTimeout(10000, 10000, -1)
            .build()

        var response: IResponse? = null
        try {
            response = client.sendRequest(request)
            // Decoding needs both the success flag and a non-null body; any other reply falls
            // through to the error log below.
            if (response?.isSuccess == true && response.body != null) {
                val checkUpdateConfigResponse = CheckUpdateConfigResponse.ADAPTER.decode(response.body.unGzip())
                logError("url: ${request.url} \n request: $checkUpdateRequest \n response: $checkUpdateConfigResponse")
                return checkUpdateConfigResponse
            }
            logDebug("url: ${request.url} , request: $checkUpdateRequest \n error response: code[${response?.code}], reason: ${response?.message}, \n header[${response?.header}],\n body:[${response?.body?.let { String(it, Charsets.UTF_8) }}] ")
        } catch (e: IOException) {
            logDebug("url: ${request.url} , request: $checkUpdateRequest \n error :$e ")
        } catch (e: TimeoutException) {
            logDebug("url: ${request.url} , request: $checkUpdateRequest \n error :$e  ")
        }
        // Reached only on failure: an HTTP 500 reply yields a response with code 500, while an
        // exception thrown before any reply leaves response null and yields -1; other exception
        // types propagate to the caller.
        return CheckUpdateConfigResponse(response?.code ?: -1)
    }

    private fun buildRequestUrl(checkUpdateUrl: String, body: String): String {
        val sb = StringBuilder()
        // A base URL that already has a query gets '&', for example "h/p?a=1" becomes
        // "h/p?a=1&body=…"; otherwise '?' starts the query.
        sb.append(if (checkUpdateUrl.contains("?")) {
            "$checkUpdateUrl&"
        } else {
            "$checkUpdateUrl?"
        })
        sb.append("body=").append(body)
        // The SDK version sent to the server is fixed here rather than read from the build.
        sb.append("&cloudConfigVersion=3.4.8")
        return sb.toString()
    }


    fun checkUpdate(
        checkUpdateUrl: String,
        items: List<CheckUpdateConfigItem>,
        dimen: Int,
    ): CheckUpdateConfigResponse {
        // Only the conditions selected by dimen are copied into the request.
        val conditions = matchConditions.filterByDimen(dimen)
        val checkUpdateRequest = CheckUpdateConfigRequest(items,
            productId,
            conditions.let {
                // Field names differ between the two types: osType goes to preview, romVersion to
                // build_number and deviceType to adg_model.
                SystemCondition(region_code = it.regionCode,
                    preview = it.osType,
                    platform_brand = it.brand,
                    model = it.model,
                    build_number = it.romVersion,
                    platform_os_version = it.osVersion,
                    platform_android_version = it.androidApiLevel,
                    channel_id = it.channelId,
                    package_name = it.packageName,
                    version_code = it.appVersionCode,
                    adg_model = it.deviceType)
            },
            conditions.customParams)

        return requestUpdateConfig(checkUpdateUrl, checkUpdateRequest)

    }

}
