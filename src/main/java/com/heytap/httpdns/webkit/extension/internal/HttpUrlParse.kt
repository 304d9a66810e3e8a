package com.heytap.httpdns.webkit.extension.internal

import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.iinterface.UrlInfo
import com.heytap.common.util.isIpAddress
import java.net.URI

/** Url parsing for the kit; a url without scheme is read as http. */
internal class HttpUrlParse : IUrlParse {
    override fun parse(url: String): UrlInfo? = try {
        val uri = URI(if (url.contains("://")) url else "http://$url")
        uri.host?.let { UrlInfo(uri.scheme ?: "http", it, if (uri.port > 0) uri.port else 0) }
    } catch (e: Exception) {
        null
    }

    override fun verifyAsIpAddress(host: String): Boolean = isIpAddress(host)
}
