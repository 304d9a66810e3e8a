/*
 * Builds analytics events for offline package status, WebView initialisation and page load timing,
 * and passes them to the reporter held in OfflinePkgConfig. setConfig has to run first. Until then
 * config is null, the enable checks let events through, and each event is built with empty config
 * fields and then dropped because there is no reporter. recordWebViewInit parks its parameters per
 * URL in pendingReports; a later reportLoadTime for the same URL adds the load times, sends one
 * combined event and removes the entry. Exceptions raised while building or sending are logged
 * rather than propagated.
 */
package com.heytap.store.web.utils

import com.heytap.store.web.OfflinePkgApplication
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.manager.OffLinePackageManager

object OfflinePackReportUtil {
    /**
     * Keyed by page URL; an entry lives from recordWebViewInit until reportLoadTime for that URL
     * removes it.
     */
    private val pendingReports = LinkedHashMap<String, MutableMap<String, String>>()
    private var config: OfflinePkgConfig? = null

    fun setConfig(c: OfflinePkgConfig?) {
        config = c
    }

    /**
     * Sends regardless of openOfflineReport, unlike reportStatusIfEnabled.
     */
    fun reportStatus(offlineStatus: String?, offlineReason: String?, packageInfo: PackageInfo? = null) {
        reportOfflineStatus(offlineStatus, offlineReason, packageInfo)
    }

    fun reportStatusIfEnabled(offlineStatus: String?, offlineReason: String?, packageInfo: PackageInfo? = null) {
        // Only an explicit false disables reporting; with no config the comparison sees null and
        // reporting goes ahead.
        if (config?.openOfflineReport == false) {
            return
        }
        reportOfflineStatus(offlineStatus, offlineReason, packageInfo)
    }

    fun reportOfflineStatus(offlineStatus: String?, offlineReason: String?, packageInfo: PackageInfo? = null) {
        val appContext = OfflinePkgApplication.appContext
        // The network lookup runs outside the try, so an exception from it reaches the caller.
        val networkStatus = if (appContext != null) NetworkUtils.getNetworkType(appContext) else ""
        try {
            val paramsMap = mapOf(
                "app_offline_status" to (offlineStatus ?: ""),
                "app_offline_reason" to (offlineReason ?: ""),
                "app_store_view_code" to (config?.storeViewCode ?: ""),
                "app_version" to (config?.versionName ?: ""),
                "app_offline_version" to (packageInfo?.version ?: ""),
                "app_offline_name" to (packageInfo?.pkgId ?: ""),
                "app_network_type" to networkStatus,
                "app_uuid" to (config?.uuid ?: "")
            )
            config?.reporter?.report("webview_offline_status", paramsMap)
        } catch (e: Exception) {
            OfflinePkgLogUtils.logError(e.toString())
        }
    }

    fun reportLoadTime(url: String?, fcp: Long, lcp: Long) {
        if (config?.openOfflineReport == false) {
            return
        }
        val appContext = OfflinePkgApplication.appContext
        val networkStatus = if (appContext != null) NetworkUtils.getNetworkType(appContext) else ""
        try {
            if (url != null) {
                // Reuses the WebView-init parameters stored for this URL if any; otherwise it
                // starts a smaller map with the URL, network, store view code and grey flag.
                var paramsMap: MutableMap<String, String>? = pendingReports[url]
                if (paramsMap == null || paramsMap.isEmpty()) {
                    paramsMap = mutableMapOf(
                        "app_web_url" to url,
                        "app_network_type" to networkStatus,
                        "app_store_view_code" to (config?.storeViewCode ?: ""),
                        "app_offline_grey" to OffLinePackageManager.isGreyUrl(url).toString()
                    )
                }
                paramsMap["app_load_h5_fpc"] = fcp.toString()
                paramsMap["app_load_h5_lpc"] = lcp.toString()
                config?.reporter?.report("webview_load_time_exposure", paramsMap)
                // Removing after sending means a recorded init is reported with load times once; a
                // second call for the same URL builds a fresh map.
                pendingReports.remove(url)
                if (config?.isDebug == true) {
                    OfflinePkgLogUtils.logDebug("OfflinePackReportUtil", paramsMap.toString())
                }
            }
        } catch (e: Exception) {
            OfflinePkgLogUtils.logError(e.toString())
        }
    }

    fun recordWebViewInit(
        url: String?,
        webViewInitRecordTimeMs: Long,
        offLinePkgSwitch: Boolean,
        count: Int,
        type: Any
    ) {
        if (config?.openOfflineReport == false) {
            return
        }
        val appContext = OfflinePkgApplication.appContext
        val networkStatus = if (appContext != null) NetworkUtils.getNetworkType(appContext) else ""
        try {
            // app_total_time is the milliseconds elapsed since webViewInitRecordTimeMs; e.g. a
            // start of 1000 and a current time of 1350 give "350".
            val paramsMap = mapOf<String, String>(
                "app_web_url" to (url ?: ""),
                "app_store_view_code" to (config?.storeViewCode ?: ""),
                "app_total_time" to (System.currentTimeMillis() - webViewInitRecordTimeMs).toString(),
                "app_offline_package_switch" to offLinePkgSwitch.toString(),
                "app_network_type" to networkStatus,
                "app_offline_count" to count.toString(),
                "app_webview_init_time" to type.toString(),
                "app_offline_grey" to OffLinePackageManager.isGreyUrl(url).toString()
            )
            if (url != null) {
                // Stored so that reportLoadTime can add its timing keys into this same map.
                pendingReports[url] = paramsMap as MutableMap<String, String>
            }
        } catch (e: Exception) {
            OfflinePkgLogUtils.logError(e.toString())
        }
    }
}
