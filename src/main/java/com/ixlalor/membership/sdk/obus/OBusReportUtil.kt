/*
 * Builds parameter maps for web, image-pick, download, message and permission events and hands
 * each one to OBusHelper.onEvent, so all reporting is subject to its debug gating. Nullable
 * strings become "" before they go in a map, and some reports are dropped by their own filters
 * before any map is built.
 */
package com.ixlalor.membership.sdk.obus

import android.net.Uri
import android.net.http.SslError

import com.ixlalor.membership.sdk.utils.DeviceUtils

/**
 * 上报
 */
object OBusReportUtil {
    /**
     * image/pick_succeed
     * @param sourceFrom 跳转WebView的地址
     */
    fun reportPickImageSuccess(sourceFrom: String?) {
        val params = HashMap<String, Any>()
        params["source_from"] = sourceFrom ?: ""
        OBusHelper.onEvent("image_pick_pick_succeed", params)
    }

    /**
     * image/pick_failed
     * @param sourceFrom 跳转WebView的地址
     */
    fun reportPickImageFailed(sourceFrom: String?, msg: String?) {
        // A null, empty or whitespace-only message suppresses the report entirely.
        if (msg.isNullOrBlank()) return
        val params = HashMap<String, Any>()
        params["source_from"] = sourceFrom ?: ""
        params["error_message"] = msg
        OBusHelper.onEvent("image_pick_pick_failed", params)
    }

    /**
     * ui/web_error/web_error
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     * @param url 要加载的url
     * @param firstLoadUrl 跳转WebView的地址
     */
    fun reportWebError(
        errorCode: String,
        errorMsg: String,
        url: String?,
        firstLoadUrl: String,
        shouldUrl: String
    ) {
        // A null or empty failing URL, or an empty expected URL, skips the report.
        if (url.isNullOrEmpty() || shouldUrl.isEmpty()) return
        val shouldUri = Uri.parse(shouldUrl)
        val failedUri = Uri.parse(url)
        if (!(shouldUri.host == failedUri.host && shouldUri.path == failedUri.path)) return
        // All values here are strings, and a Map<String, String> is accepted where onEvent expects
        // Map<String, Any>.
        val map = HashMap<String, String>()
        map["err_code"] = errorCode
        map["error_message"] = errorMsg
        map["url"] = url
        map["firstLoadUrl"] = firstLoadUrl
        OBusHelper.onEvent("ui_web_error_web_error", map)
    }

    /**
     * ui/web_error/cross_domain
     * @param url 当前判断的url
     */
    fun reportCrossDomain(url: String?) {
        val map = HashMap<String, Any>()
        map["url"] = url ?: ""
        OBusHelper.onEvent("ui_web_error_cross_domain", map)
    }

    /**
     * ui/web_error/ssl_error
     * @param url 导致SSL证书校验失败的web资源Url
     * @param errCode SslError 错误码
     * @param firstLoadUrl 跳转WebView的地址
     */
    fun reportSslError(url: String?, errCode: Int, firstLoadUrl: String) {

        // Turns the SslError primary-error constant into readable text; an unknown code gives an
        // empty message, while the numeric err_code is still sent.
        val errMsg = when (errCode) {
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid"
            SslError.SSL_EXPIRED -> "The certificate has expired"
            SslError.SSL_IDMISMATCH -> "Hostname mismatch"
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted"
            SslError.SSL_DATE_INVALID -> "The date of the certificate is invalid"
            SslError.SSL_INVALID -> "A generic error occurred"
            else -> ""
        }

        val params = HashMap<String, Any>()
        params["url"] = url ?: ""
        params["err_code"] = errCode
        params["firstLoadUrl"] = firstLoadUrl
        params["error_message"] = errMsg
        OBusHelper.onEvent("ui_web_error_ssl_error", params)
    }


    /**
     * ui/web_error/non_https
     * @param url 当前加载的非https的url
     */
    fun reportNonHttps(url: String?) {
        if (url == null) {
            return
        }
        if (!url.startsWith("https") && url.startsWith("http")) {
            val uri = Uri.parse(url)
            // Parsed from the URI, and sent as "" if Uri finds none.
            val scheme = uri.scheme
            OBusHelper.onEvent("ui_web_error_non_https", mapOf("url" to url, "scheme" to (scheme ?: "")))
        }
    }

    /**
     * message/push_message_landing_page_resume
     * @param source 用户选择的跳转方式/默认跳转方式
     * @param landingPage 实际跳转页面
     * @param messageId 消息id
     */
    fun reportMsgLandingPage(source: String?, landingPage: String?, messageId: String?) {
        val params = HashMap<String, Any>()
        params["source_from"] = source ?: ""
        params["landing_page"] = landingPage ?: ""
        params["message_id"] = messageId ?: ""
        OBusHelper.onEvent("message_push_message_landing_page_resume", params)
    }

    /**
     * 上报权限错误
     *
     * @param permission          权限列表
     */
    fun reportPermissionsError(permission: Array<String>) {
        // The whole permission array goes in as one parameter value, alongside the device model.
        OBusHelper.onEvent(
            "ui_web_error_non_https",
            mapOf("property" to "permissions", "phone_model" to DeviceUtils.getPhoneModel(),
                "permissionList" to permission)
        )
    }

    /**
     * 上报资源下载失败
     *
     * @param failedUrl           the failed resource url
     * @param errorMsg         error
     */
    fun reportDownLoadFailed(failedUrl: String?, errorMsg: String?) {
        // Both values default to "", so a failure with an unknown URL or cause is still reported.
        val params = HashMap<String, Any>()
        params["url"] = failedUrl ?: ""
        params["error_message"] = errorMsg ?: ""
        OBusHelper.onEvent("download_file_download_failed", params)
    }

    /**
     * 上报资源下载成功
     *
     * @param successUrl          the download success url
     */
    fun reportDownLoadSuccess(successUrl: String?) {
        val params = HashMap<String, Any>()
        params["url"] = successUrl ?: ""
        OBusHelper.onEvent("download_file_download_succeed", params)
    }
}
