package com.braratra.offlinepkg.monitor

import com.braratra.offlinepkg.service.ServerContainer

/**
 * Each method sends one event through ServerContainer.reporter. The event name is fixed, and the
 * fields are passed as a map.
 */
internal object OfflinePkgReportUtil {

    /**
     * Reports the result of installing a package.
     *
     * @param pkgId  Preload packageId
     * @param isPatch Whether it is an incremental package
     * @param pkgVersion  Preload pkg Version
     * @param errorCode  errorCode
     * @param msg  msg
     */
    fun reportInstallResult(
        pkgId: Int, isPatch: Boolean,
        pkgVersion: Int, @OfflinePkgErrorCode errorCode: Int,
        msg: String
    ) {
        // LinkedHashMap keeps insertion order, so the fields are reported in the order they are
        // put here. Its values must be non-null.
        val data = LinkedHashMap<String, Any>().apply {
            put("pkgId", pkgId)
            put("isPatch", isPatch)
            put("pkgVersion", pkgVersion)
            put("errorCode", errorCode)
            put("msg", msg)
        }
        ServerContainer.reporter.report("offlinePkg_install_result", data)
    }

    /**
     * Reports that the package config of an app could not be fetched.
     */
    fun reportReqConfigFail(appId: String, msg: String) {
        val data = LinkedHashMap<String, Any>().apply {
            put("appId", appId)
            put("msg", msg)
        }
        ServerContainer.reporter.report("offlinePkg_req_config_fail", data)
    }

    /**
     * Reports the result of serving an intercepted request.
     */
    fun reportInterceptResult(
        url: String, pkgId: Int,
        @OfflinePkgErrorCode errorCode: Int, msg: String
    ) {
        val data = LinkedHashMap<String, Any>().apply {
            put("pkgId", pkgId)
            put("url", url)
            put("errorCode", errorCode)
            put("msg", msg)
        }
        ServerContainer.reporter.report("offlinePkg_intercept_result", data)
    }

    /**
     * Reports a read that timed out.
     */
    fun reportReadTimeout(url: String, time: Long) {
        // time is passed on unchanged; its unit is whatever the caller measured.
        val data = LinkedHashMap<String, Any>().apply {
            put("url", url)
            put("time", time)
        }
        ServerContainer.reporter.report("offlinePkg_read_timeout", data)
    }

    /**
     * Reports the start of a package install.
     */
    fun reportInstallStart(pkgId: Int, pkgVersion: Int) {
        val data = LinkedHashMap<String, Any>().apply {
            put("pkgId", pkgId)
            put("pkgVersion", pkgVersion)
        }
        ServerContainer.reporter.report("offlinePkg_install_start", data)
    }

}
