/*
 * Reports how a response for a URL and IP turned out to the HTTP DNS component, which records
 * whether that IP worked. Codes 399 and 501-504 count as failures and all others as success. The
 * host comes from Uri and the port from HttpUrlParse. A result is recorded only when the device
 * component says the network is connected and both components are registered.
 */
package com.heytap.httpdns.webkit.extension.api

import android.net.Uri

import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IDevice
import com.heytap.common.util.stringOrEmpty
import com.heytap.httpdns.webkit.extension.internal.HttpUrlParse
import com.heytap.nearx.taphttp.core.HeyCenter

class ResponseHandlerImpl(private val heyCenter: HeyCenter) : ResponseHandlerNearX {

    private val logger by lazy { heyCenter.getLogger() }

    override fun markResponse(
        url: String,
        ip: String,
        rspCode: Int,
        rspHeader: Map<String, String>
    ) {
        logger.info("ResponseHandlerNearX", "url: $url, ip: $ip, rspCode: $rspCode")
        val deviceApi = heyCenter.getComponent(IDevice::class.java)
        val httpDns = heyCenter.getComponent(HttpDns::class.java)
        // a 399 or 501-504 response counts as a failure of this ip
        val ok = when (rspCode) {
            399,
            501,
            502,
            503,
            504 -> false
            else -> true
        }
        // The port is null when the parse returns null, and that null is passed on as it is.
        val port = HttpUrlParse().parse(url)?.getPort()
        // For example, code 503 while online records ok=false with the reason "rsp code 503".
        // While offline, nothing is recorded, so failures caused by having no network never count
        // against the IP.
        if (deviceApi?.isConnectNet() == true)
            httpDns?.markResponseResult(
                Uri.parse(url).host.stringOrEmpty(), port, ip, ok, "rsp code $rspCode"
            )
    }

    companion object
}
