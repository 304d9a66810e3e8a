/*
 * Decides when requests to ixlalor.com hosts are sent to a regional API base instead. The base
 * class asks shouldReplaceHost for each request host. When that returns true, it builds the new
 * URL from getBaseUrl plus the request's own path segments and query.
 */
package com.ixlalor.mall.network.interceptor

import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.util.OnePlusHardcodeUtils
import com.ixlalor.mall.util.RegionHelper

class HttpReplaceEuUrlInterceptor : HttpReplaceUrlInterceptor() {

    override fun shouldReplaceHost(currentHost: String): Boolean {
        // Hosts are never replaced when the host is blank, when the app runs as Asia or Malaysia,
        // when the host is outside ixlalor.com, or when the host starts with "memberapi".
        if (currentHost.isBlank() ||
            AppEnvironment.isAsia ||
            AppEnvironment.isMalaysia ||
            currentHost.contains("ixlalor.com").not() ||
            currentHost.startsWith("memberapi")
        ) {
            return false
        }

        // A host that already belongs to the current region's API URL is left as it is.
        if (RegionHelper.getInstance().isEurope() &&
            OnePlusHardcodeUtils.getEuApiUrl().contains(currentHost)
        ) {
            return false
        }

        if (RegionHelper.getInstance().isEurope().not() &&
            OnePlusHardcodeUtils.getNaApiUrl().contains(currentHost)
        ) {
            return false
        }

        return true
    }

    override fun getBaseUrl(): String {
        // Any region other than North America gets the EU URL. This includes Europe and every
        // other region.
        val apiUrl = if (RegionHelper.getInstance().isNorthAmerica()) {
            OnePlusHardcodeUtils.getNaApiUrl()
        } else {
            OnePlusHardcodeUtils.getEuApiUrl()
        }

        // Every "/v2" is removed, so a base of "host/v2" becomes "host", and the request's own
        // path is appended after it.
        return apiUrl.replace("/v2", "")
    }
}
