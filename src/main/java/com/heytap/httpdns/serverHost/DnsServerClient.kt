/*
 * Sends a request to a DNS server and tries a series of candidate addresses until the request's
 * result checker accepts a parsed result. execute first tries the server hosts from
 * DnsServerHostGet, drawing them by weighted random pick without replacement. It then tries
 * lastHost as a URL on its own, and finally each retry IP, using the scheme and host parsed from
 * lastHost. Every attempt goes through requestServer, which builds the URL and headers, sends them
 * through sendRequest and hands any TAP-GSLB-KEY response header to DeviceResource. Exceptions
 * thrown while sending or parsing become a failed ServerHostResponse instead of propagating.
 */
package com.heytap.httpdns.serverHost

import com.heytap.common.Logger
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.net.UrlBuilder
import com.heytap.common.util.MathUtils
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.trace.IAppTrace

class DnsServerClient(
        private val environment: EnvironmentVariant,
        private val logger: Logger?,
        private val appTrace: IAppTrace?,
        private val hostContainer: DnsServerHostGet,
        private val deviceResource: DeviceResource
) {

    private fun <RESULT> requestServer(
            baseUrl: String,
            hostHeader: String?,
            request: DnsServerRequest<RESULT>
    ): ServerHostResponse {
        // The path is appended to baseUrl, and the query parameters are then added in the order
        // params() yields them.
        val urlBuilder = UrlBuilder.create(baseUrl + request.path())
        request.params().forEach {
            urlBuilder.addParam(it.key, it.value)
        }
        val url = urlBuilder.build()

        val headerBuilder = IRequest.Builder().url(url)
        // When the base URL holds an IP, callers pass the domain here so the server still receives
        // the intended Host.
        hostHeader?.let {
            headerBuilder.addHeader("Host", it)
        }
        headerBuilder.addHeader("Connection", "Close")
        ServerConstants.SecuritySign.let {
            headerBuilder.addHeader(it.headerName(), it.headerValue())
        }
        // The !! throws when no IApkInfo service is registered, and because this is before the try
        // block the exception leaves execute.
        HeyCenter.getService(IApkInfo::class.java)!!.let {
            headerBuilder.addHeader("Package-Name", it.packageName())
        }
        // A request sends either the full device-info header built for this baseUrl or only the
        // stored key, never both.
        if (request.needDeviceInfo()) {
            headerBuilder.addHeader("TAP-GSLB", deviceResource.deviceInfoHeader(baseUrl))
        } else {
            headerBuilder.addHeader("TAP-GSLB-KEY", deviceResource.gslbKey())
        }

        // Request-specific headers are added last, after the common ones.
        request.headers().forEach {
            headerBuilder.addHeader(it.key, it.value)
        }

        headerBuilder.timeout(2000, 2000, 2000)

        logger?.debug("DnsServerHost.Client", "request dns server: ${urlBuilder.build()} ," +
                "header:${headerBuilder.headers()}, hostInHeader:$hostHeader, fast:true")
        try {
            val response = sendRequest(headerBuilder.build())
            // The response or its header may be null, and the key is passed on to updateGslbKey
            // even then.
            val key = response?.headers()?.get("TAP-GSLB-KEY")
            deviceResource.updateGslbKey(key)
            return ServerHostResponse.fromResponse("DnsServerHost.Client", url, response, request.responseOption(), environment, logger)
        } catch (e: Exception) {
            logger?.debug("DnsServerHost.Client", "dns server failed $e")
            return ServerHostResponse(null, false, null, e.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <RESULT> execute(request: DnsServerRequest<RESULT>): RESULT? {
        // Works on a copy so that removing picked hosts leaves the container's list alone, and
        // each host is tried at most once: with three hosts there are at most three attempts.
        val hostList = hostContainer.serverHostList.toMutableList()
        if (hostList.isNotEmpty()) {
            while (hostList.size > 0) {
                val serverHostInfo = MathUtils.pickWeighted(hostList)!!
                hostList.remove(serverHostInfo)
                // resolveHost returns null for a host with an empty name, so such entries are
                // skipped without a request.
                hostContainer.resolveHost(serverHostInfo)?.let {
                    val result = requestServer(it.first, it.second, request).let { response ->
                        request.resultParser()?.invoke(response)
                    }
                    // Counts as success only when a checker exists and returns true, so a request
                    // without a checker always falls through to the fallbacks.
                    if (request.resultChecker()?.invoke(result as RESULT) == true) {
                        //OK
                        return result
                    }
                }
            }
        }
        // fall back to the domain itself, then to the retry IPs
        var result: RESULT? = null
        // An empty lastHost skips the direct-domain attempt, but the retry loop below still parses
        // this same value.
        val serverHostName = hostContainer.lastHost
        if (serverHostName.isNotEmpty()) {
            logger?.debug("DnsServerHost.Client", "get $serverHostName ip info is null and retry use domain ")
            requestServer(serverHostName, null, request).let {
                result = request.resultParser()?.invoke(it)
            }

            if (request.resultChecker()?.invoke(result as RESULT) == true) {
                //OK
                return result
            }
        }

        val serverHostRetryIpList = hostContainer.retryIpList
        if (serverHostRetryIpList.isNotEmpty()) {
            for (ip in serverHostRetryIpList) {
                if (ip.isNotEmpty()) {
                    val uriInfo = HeyCenter.getService(IUrlParse::class.java)?.parse(serverHostName)
                    uriInfo?.let {
                        val baseUrl = "${it.scheme}://$ip"
                        result = requestServer(baseUrl, it.host, request).let { response ->
                            request.resultParser()?.invoke(response)
                        }

                        if (request.resultChecker()?.invoke(result as RESULT) == true) {
                            //OK
                            return result
                        }
                    }
                }
            }
        }
        // Reached when every attempt failed the checker; the last parsed value is returned anyway.
        return result
    }

    /**
     * With an app trace present, the call runs inside the trace interceptor labelled GET;
     * otherwise the handler is called directly.
     */
    fun sendRequest(request: IRequest): IResponse? {
        return (HeyCenter.getService(IRequestHandler::class.java) as IRequestHandler)
                .let { handle ->
                    appTrace?.let { trace ->
                        trace.interceptor(request, "GET") {
                            handle.doRequest(request)
                        }
                    } ?: handle.doRequest(request)
                }
    }

    companion object

}
