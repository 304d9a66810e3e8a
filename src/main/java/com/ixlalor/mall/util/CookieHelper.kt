/*
 * Writes a fixed set of cookies into the WebView CookieManager: client and app markers, the user's
 * token, level and name, the region store code, device details, a click id, and optional frontend
 * and environment values. refreshAllCookies is the entry point and calls refreshCookies once for
 * each RegionHelper cookie domain, then once for a fixed domain. Each call reads privacy consent
 * through a cached check, sets every cookie, and flushes at the end. An exception is logged and
 * stops only that domain's remaining cookies and its flush, so later domains are still handled.
 */
package com.ixlalor.mall.util

import android.webkit.CookieManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.ConfigManager

object CookieHelper {

    /**
     * Stays null until a true consent is read; volatile so that a value written on one thread is
     * visible to the others.
     */
    @Volatile
    private var privacyAgreedCache: Boolean? = null

    // Only a positive answer is cached, so a later consent is still read from the store
    private fun isPrivacyAgreed(): Boolean {
        val cached = privacyAgreedCache
        if (cached != null && cached) return true
        // Reads false when the key has never been stored.
        val value = EasyDataStore.getBoolean("is_privacy_agreed", false)
        if (value) privacyAgreedCache = true
        return value
    }

    private fun refreshCookies(domain: String) {
        try {
            val cookieManager = CookieManager.getInstance()
            // Consent is read once per domain, before any cookie is written.
            val isPrivacyAgree = isPrivacyAgreed()

            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(domain, "Domain=$domain")
            cookieManager.setCookie(domain, "Path=/")
            cookieManager.setCookie(domain, "oneplusclient=${BuildConfig.CLIENT}")
            cookieManager.setCookie(domain, "oneplusapp=${BuildConfig.APP}")

            val userServiceHelper = UserServiceHelper
            // The same token is stored under two cookie names, so both names always hold equal
            // values.
            cookieManager.setCookie(domain, "ONEPLUSID=${userServiceHelper.getToken()}")
            cookieManager.setCookie(domain, "oneplusacid=${userServiceHelper.getToken()}")
            cookieManager.setCookie(domain, "memberLevel=${userServiceHelper.getUserLevel()}")
            cookieManager.setCookie(domain, "username=${userServiceHelper.getUserName()}")

            val store = RegionHelper.getInstance().getStore()
            // The refererstore cookie is written only when a region store is set; otherwise any
            // earlier value stays in place.
            if (store != null) {
                cookieManager.setCookie(domain, "refererstore=${store.storeViewCode}")
            }

            val deviceUtils = DeviceUtils
            cookieManager.setCookie(domain, "oneplusdn=${deviceUtils.deviceModelName}")
            cookieManager.setCookie(domain, "oneplusdm=${deviceUtils.heytapDeviceIdAlt}")
            // The device identifier is only sent after the privacy agreement was accepted
            if (isPrivacyAgree) cookieManager.setCookie(domain, "oneplusdi=${deviceUtils.getUniqueId(ContextGetterUtils.getContext())}")
            cookieManager.setCookie(domain, "onepluslang=${deviceUtils.language}")
            cookieManager.setCookie(domain, "oneplusvs=${deviceUtils.heytapDeviceSn}")
            cookieManager.setCookie(domain, "onepluspn=${deviceUtils.heytapDeviceId}")
            cookieManager.setCookie(domain, "oneplustheme=${deviceUtils.getThemeFlag(ContextGetterUtils.getContext())}")
            cookieManager.setCookie(domain, "oneplusosvs=${deviceUtils.romVersion}")

            cookieManager.setCookie(domain, "PartnershipCloudProfessional=${ImpackUtils.getClickId()}")

            // The frontend cookie is skipped when the id is null or empty.
            if (!ConfigManager.getFrontendId().isNullOrEmpty()) {
                cookieManager.setCookie(domain, "frontend=${ConfigManager.getFrontendId()}")
            }

            // The opsenv cookie is added only on builds that are not production releases.
            if (!AppEnvironment.isProductionRelease) {
                cookieManager.setCookie(domain, "opsenv=${BuildConfig.OPSENV}")
            }

            // flush writes the cookies to persistent storage; it is not reached if any earlier
            // setCookie call throws.
            cookieManager.flush()
        } catch (e: Exception) {
            // The exception is not rethrown, so refreshAllCookies moves on to the next domain.
            LogUtils.error("refreshCookies error: ${e.message}")
        }
    }

    fun refreshAllCookies() {
        RegionHelper.getInstance().getCookieDomains().forEach { domain ->
            refreshCookies(domain)
        }
        // The fixed domain is always refreshed last, and twice if the region list also contains
        // it.
        refreshCookies("assets.shop.example")
    }
}
