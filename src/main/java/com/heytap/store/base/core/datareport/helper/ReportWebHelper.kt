/*
 * Reports web page problems (cross-domain URLs, non-HTTPS schemes, URLs outside a whitelist, SSL
 * failures and general load errors) as app_platform_apm events through
 * DataReportHelper.getDataReporter(). Each public method first drops a blank url, then builds a
 * params map keyed by store_url and sends it on the caller's thread; a null reporter means nothing
 * is sent. Only reportCrossDomain reads app state: it asks the IAppService from HTAliasRouter for
 * the current store domain and view code to decide whether the url counts as cross-domain.
 */
package com.heytap.store.base.core.datareport.helper

import android.net.Uri
import android.net.http.SslError
import androidx.core.net.toUri
import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.service.IAppService
import com.heytap.store.base.core.util.CommonXor8Provider
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.GsonUtils

object ReportWebHelper {

    /**
     * url是否跨域
     */
    private fun isCrossDomainReport(url: String): Boolean {
        // With no IAppService registered, apiDomain stays empty and storeViewCode stays null. An
        // empty apiDomain is contained in every url, so the result is false and nothing is
        // reported.
        val service =
            HTAliasRouter.getInstance().getService(IAppService::class.java)
        var apiDomain = ""
        var storeViewCode: String? = null
        service?.let { s ->
            apiDomain = s.getCurrentStoreDomain() ?: ""
            storeViewCode = s.getStoreViewCode()
        }
        // Only hosts ending in one of the two CommonXor8Provider suffixes are judged; any other
        // host, or a url with no host, returns false.
        if (url.toUri().host?.endsWith(CommonXor8Provider.onePlusInText) == true ||
            url.toUri().host?.endsWith(CommonXor8Provider.onePlusComText) == true
        ) {
            return when (storeViewCode) {
                "us" -> {
                    // For the us store, an apiDomain ending in the view code is cut at its first
                    // slash before matching. For example, "shop/us" is checked as "shop", so any
                    // url containing "shop" counts as same-domain.
                    return if (apiDomain.endsWith(storeViewCode!!)) {
                        !url.contains(apiDomain.split("/")[0])
                    } else {
                        !url.contains(apiDomain)
                    }
                }
                else -> {
                    // Other view codes require the full apiDomain to appear as a substring of the
                    // url.
                    !url.contains(apiDomain)
                }
            }
        }
        return false
    }

    /**
     * Passing isUserCrossDomain = false skips the domain check and reports any non-blank url.
     */
    fun reportCrossDomain(url: String?, isUserCrossDomain: Boolean = true) {
        if (url.isNullOrBlank()) {
            return
        }
        if (isUserCrossDomain && !isCrossDomainReport(url)) {
            return
        }
        DataReportHelper.getDataReporter()?.onEvent(
            "app_platform_apm",
            "ui_web_error_cross_domain",
            mapOf("store_url" to url)
        )
    }

    fun reportNonHttps(url: String?) {
        // Only a non-null blank url is dropped; a null url still reports, with an empty store_url
        // and scheme.
        if (url?.isBlank() == true) {
            return
        }
        // The scheme is sent as parsed, or as an empty string when the Uri has none.
        val uri = Uri.parse(url ?: "")
        DataReportHelper.getDataReporter()?.onEvent(
            eventID = "app_platform_apm",
            eventName = "ui_web_error_non_https",
            params = mapOf(
                "store_url" to (url ?: ""),
                "scheme" to (uri.scheme ?: "")
            )
        )
    }

    fun reportNonWhiteList(url: String?, whiteList: ArrayList<String>? = null) {
        if (url?.isBlank() == true) {
            return
        }
        val map = mutableMapOf<String, String>(
            "store_url" to (url ?: "")
        )
        // whiteList is added as a JSON string only when it has entries, so a null or empty list
        // sends store_url alone.
        if (!whiteList.isNullOrEmpty()) {
            map["whiteList"] = GsonUtils.toJson(whiteList)
        }
        DataReportHelper.getDataReporter()?.onEvent(
            "app_platform_apm",
            "ui_web_error_non_whitelist",
            map
        )
    }

    /**
     * code is an SslError primary-error constant; err_code keeps the raw number, and error_message
     * carries readable text for it.
     */
    fun reportSslError(url: String?, code: Int, firstLoadUrl: String?) {
        if (url?.isBlank() == true) {
            return
        }

        // Codes not listed here map to an empty message, while err_code still carries the value.
        val msg = when (code) {
            SslError.SSL_IDMISMATCH -> "Hostname mismatch"
            SslError.SSL_DATE_INVALID -> "The date of the certificate is invalid"
            SslError.SSL_EXPIRED -> "The certificate has expired"
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid"
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted"
            SslError.SSL_INVALID -> "A generic error occurred"
            else -> ""
        }
        DataReportHelper.getDataReporter()?.onEvent(
            eventID = "app_platform_apm",
            eventName = "ui_web_error_ssl_error",
            params = mapOf(
                "store_url" to (url ?: ""),
                "err_code" to code,
                "firstLoadUrl" to (firstLoadUrl ?: ""),
                "error_message" to msg,
            )
        )
    }

    /**
     * Uses the same param keys as reportSslError, but the message comes from the caller, and a
     * null message is sent as an empty string.
     */
    fun reportWebError(url: String?, code: Int, msg: String?, firstLoadUrl: String?) {
        if (url?.isBlank() == true) {
            return
        }
        DataReportHelper.getDataReporter()?.onEvent(
            eventID = "app_platform_apm",
            eventName = "ui_web_error_web_error",
            params = mapOf(
                "store_url" to (url ?: ""),
                "err_code" to code,
                "firstLoadUrl" to (firstLoadUrl ?: ""),
                "error_message" to (msg ?: ""),
            )
        )
    }
}
