/*
 * Fetches offline-package data over HTTP for web pages: the offline status switch, package info
 * for a URL, and package config. Each public method builds a request with RequestHeaderHelper and
 * enqueues it on one shared OkHttpClient. A private Callback class then reads the body as text,
 * parses it with GsonUtils and forwards the result to the caller's interface. Results arrive on
 * OkHttp's worker threads, not on the calling thread. The three callbacks report failure
 * differently: onFail, onSuccess(null), or no call at all.
 */
package com.heytap.store.web.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.entity.PackageConfig
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.entity.PackageStatus
import com.heytap.store.web.iInterface.IConfigCallback
import com.heytap.store.web.iInterface.IPackageInfoCallback
import com.heytap.store.web.iInterface.IPkgConfigCallback
import com.heytap.store.web.utils.GsonUtils
import com.heytap.store.web.utils.HttpUtil
import com.heytap.store.web.utils.OfflinePackReportUtil
import com.heytap.store.web.utils.OfflinePkgLogUtils
import com.heytap.store.web.utils.RequestHeaderHelper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OfflinePackageViewModel : ViewModel() {

    companion object {
        /**
         * The client is built lazily on the first request and held in the companion, so every
         * instance of this ViewModel shares one client and its connection pool.
         */
        private val httpClient = lazy { OkHttpClient.Builder().build() }

        private val client: OkHttpClient
            get() = httpClient.value
    }

    /**
     * 获取离线包状态和业务配置
     *
     * @param isFirstRequest 是否是进入网页的第一次请求离线包状态 true 是 false 否
     * @param config 业务配置，提供配置的url
     * @param callback 请求结果回调
     */
    fun getOfflineStatus(
        isFirstRequest: Boolean,
        config: OfflinePkgConfig?,
        callback: IConfigCallback?,
    ) {
        // A null config and a null configUrl both collapse to an empty string, so both take the
        // early-return branch below.
        val configUrl = config?.configUrl ?: ""
        if (TextUtils.isEmpty(configUrl)) {
            OfflinePkgLogUtils.log("getOfflineStatus ConfigUrl is empty")
            OfflinePackReportUtil.reportOfflineStatus(
                "getOfflineStatus",
                "ConfigUrl is empty"
            )
            // The callback is not notified on this path; the caller gets neither onSuccess nor
            // onFail.
            return
        }
        // enqueue returns at once. The result is delivered later through StatusResponseCallback,
        // which carries isFirstRequest so it can be stamped onto the parsed status.
        val request: Request = RequestHeaderHelper().buildRequest(configUrl)
        client.newCall(request).enqueue(
            StatusResponseCallback(
                callback,
                isFirstRequest
            )
        )
    }

    fun getPackageInfo(url: String, callback: IPackageInfoCallback?) {
        // URLs that fail this check are dropped silently, and the callback is never invoked.
        if (HttpUtil.isHttpUrl(url)) {
            client.newCall(RequestHeaderHelper().buildRequest(url))
                .enqueue(PackageInfoResponseCallback(callback, url))
        }
    }

    fun getPkgConfig(url: String, callback:IPkgConfigCallback?) {
        // This uses the same guard as getPackageInfo: a non-HTTP URL means no request and no
        // callback.
        if (HttpUtil.isHttpUrl(url)) {
            val request = RequestHeaderHelper().buildRequest(url)
            client.newCall(request).enqueue(PkgConfigResponseCallback(callback))
        }
    }


    private class StatusResponseCallback(
        private val callback: IConfigCallback?,
        private val isFirstRequest: Boolean,
    ) : Callback {
        /**
         * Network-level errors such as no connection, a timeout or a cancelled call arrive here,
         * and the caller is told through onFail before logging.
         */
        override fun onFailure(call: Call, e: IOException) {
            callback?.onFail()
            OfflinePkgLogUtils.log("switch response onFailure " + e.message)
            OfflinePackReportUtil.reportOfflineStatus(
                "offlineStatus",
                "switch response onFailure " + e.message
            )
        }

        override fun onResponse(call: Call, response: Response) {
            if (!HttpUtil.isHttpOk(response.code)) {
                callback?.onFail()
                OfflinePackReportUtil.reportOfflineStatus(
                    "offlineStatus",
                    "switch response fail code = " + response.code
                )
                OfflinePkgLogUtils.log("switch response fail code = " + response.code)
                // The body is never read on this path, so the response is closed explicitly to
                // release its connection.
                response.close()
                return
            }

            val inputStream: InputStream? = response.body?.byteStream()
            try {
                // use closes the reader and, with it, the body stream, which releases the response
                // on the success path. A null body makes the InputStreamReader constructor throw;
                // the catch below turns that into onFail.
                val result = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                val status =
                    GsonUtils.fromJsonSafely(result, PackageStatus::class.java)
                // fromJsonSafely can return null. The flag is only set on a parsed object, yet
                // onSuccess still receives the null.
                status?.isFirstRequest = isFirstRequest
                callback?.onSuccess(status)
                OfflinePkgLogUtils.log("switch response success")
                OfflinePackReportUtil.reportStatus("offlineStatus", "switch response success")
            } catch (e: Exception) {
                callback?.onFail()
                OfflinePkgLogUtils.log("switch response exception " + e.message)
                OfflinePackReportUtil.reportOfflineStatus(
                    "offlineStatus",
                    "switch response exception " + e.message
                )
            }
        }
    }

    /**
     * Unlike the other two callbacks, every failure path here calls onSuccess(null), so a null
     * argument is the caller's only sign that the fetch failed.
     */
    private class PackageInfoResponseCallback(
        private val callback: IPackageInfoCallback?,
        private val url: String,
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            OfflinePackReportUtil.reportOfflineStatus(
                "offlineStatus", "get packageInfo response onFailure "
                        + e.message
            )
            callback?.onSuccess(null)
        }

        override fun onResponse(call: Call, response: Response) {
            if (!HttpUtil.isHttpOk(response.code)) {
                OfflinePackReportUtil.reportOfflineStatus(
                    "offlineStatus", "get packageInfo response fail code = "
                            + response.code
                )
                callback?.onSuccess(null)
                response.close()
                return
            }

            val inputStream: InputStream? = response.body?.byteStream()
            try {
                val result = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                // An empty body on an OK response is treated as missing info and is not handed to
                // the parser.
                if (result.isEmpty()) {
                    OfflinePackReportUtil.reportOfflineStatus(
                        "offlineStatus", "get packageInfo response empty"
                    )
                    callback?.onSuccess(null)
                } else {
                    val packageInfo: PackageInfo? = GsonUtils.fromJsonSafely(
                        result,
                        PackageInfo::class.java
                    )
                    if (packageInfo == null) {
                        OfflinePackReportUtil.reportOfflineStatus(
                            "offlineStatus", "get packageInfo parse failed"
                        )
                        callback?.onSuccess(null)
                        return
                    }
                    // The domain comes from the URL that was requested, as derived by
                    // HttpUtil.getOrigin, and not from anything in the response body.
                    val origin = HttpUtil.getOrigin(url)
                    packageInfo.domain = origin
                    callback?.onSuccess(packageInfo)
                    OfflinePackReportUtil.reportStatus(
                        "offlineStatus", "get packageInfo response success"
                    )
                }
            } catch (e: Exception) {
                OfflinePackReportUtil.reportOfflineStatus(
                    "offlineStatus", "get packageInfo response exception "
                            + e.message
                )
                callback?.onSuccess(null)
            }
        }
    }

    /**
     * Failures here are only logged and reported. The callback is invoked only on the parse path,
     * so callers see nothing when the request or the read fails.
     */
    private  class PkgConfigResponseCallback(private val callback: IPkgConfigCallback?) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            OfflinePkgLogUtils.log("getPkgConfig response onFailure " + e.message)
            OfflinePackReportUtil.reportOfflineStatus(
                "offlineStatus",
                "getPkgConfig response onFailure " + e.message
            )
        }

        override fun onResponse(call: Call, response: Response) {
            if (!HttpUtil.isHttpOk(response.code)) {
                OfflinePackReportUtil.reportOfflineStatus(
                    "offlineStatus",
                    "getPkgConfig response onFailure code = " + response.code
                )
                OfflinePkgLogUtils.log("getPkgConfig response onFailure code = " + response.code)
                response.close()
                return
            }

            val inputStream: InputStream? = response.body?.byteStream()
            try {
                val result = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                val packageConfig =
                    GsonUtils.fromJsonSafely(result, PackageConfig::class.java)
                // A body that does not parse gives null from fromJsonSafely, and that null is
                // still passed to onSuccess.
                callback?.onSuccess(packageConfig)
                OfflinePkgLogUtils.log("getPkgConfig response success")
                OfflinePackReportUtil.reportStatus("offlineStatus", "getPkgConfig response success")
            } catch (e: Exception) {
                // Read or parse exceptions are reported with the same wording as network failures,
                // so the two cannot be told apart in logs.
                OfflinePkgLogUtils.log("getPkgConfig response onFailure " + e.message)
                OfflinePackReportUtil.reportOfflineStatus(
                    "offlineStatus",
                    "getPkgConfig response onFailure " + e.message
                )
            }
        }

    }
}
