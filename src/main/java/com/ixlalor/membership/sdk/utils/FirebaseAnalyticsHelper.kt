/*
 * Builds and sends Firebase Analytics events for app launches and incoming links.
 * reportLaunchEvent decodes the launch URL and takes its three UTM query values, reattaching a
 * fragment split off from one of them. It adds login status, level, reason and the device fields
 * from setPublicBundleParam, then logs "rcc_app_starts". reportUrlEvent logs "ec_user_evoke_app"
 * only for an RCC app whose URL path does not match the configured pattern, splitting long URLs
 * into 100-character pieces. Both events pass through onEvent.
 */
package com.ixlalor.membership.sdk.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import androidx.core.net.toUri
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern
import kotlin.math.min

@Keep
object FirebaseAnalyticsHelper {

    const val UTM_SOURCE = "utm_source"
    const val UTM_MEDIUM = "utm_medium"
    const val UTM_CAMPAIGN = "utm_campaign"

    // True when no pattern is configured, the path matches it, or the url can't be checked
    private fun containsRccInPath(url: String): Boolean {
        try {
            if (TextUtils.isEmpty(OPMemberConfigProxy.rccPattern())) {
                return true
            }
            // matches() needs the whole path to fit the pattern, and an opaque URL has a null
            // path, so matcher throws into the catch and the method returns true.
            return Pattern.compile(OPMemberConfigProxy.rccPattern()).matcher(URI(url).path).matches()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Uri parsing ends a query value at '#', so "utm_campaign=sale#spring" gives "sale" with
     * fragment "spring". This looks in the decoded text for the first "key=" after '?' and returns
     * "sale#spring" when that '#' belongs to this value.
     */
    private fun mergeFragmentIfBelongs(
        normalizedUrl: String,
        paramKey: String,
        currentValue: String?,
        fragment: String?
    ): String? {
        // Empty inputs and values that already contain '#' come back unchanged.
        if (currentValue.isNullOrEmpty() || fragment.isNullOrEmpty() || currentValue.contains('#')) {
            return currentValue
        }

        val queryStartIndex = normalizedUrl.indexOf('?')
        if (queryStartIndex == -1) {
            return currentValue
        }

        val paramToSearch = "$paramKey="
        val paramKeyIndex = normalizedUrl.indexOf(paramToSearch, queryStartIndex)
        if (paramKeyIndex == -1) {
            return currentValue
        }

        val valueStartIndex = paramKeyIndex + paramToSearch.length
        val nextAmpersandIndex = normalizedUrl.indexOf('&', valueStartIndex)
        val fragmentHashtagIndex = normalizedUrl.indexOf('#', valueStartIndex)

        // For "?utm_source=a&utm_medium=b#x", utm_medium has '#' and no later '&', so it becomes
        // "b#x". For utm_source, '&' comes before '#', so it stays "a".
        val isFragmentInParam = if (fragmentHashtagIndex == -1) {
            false
        } else if (nextAmpersandIndex == -1) {
            true
        } else {
            fragmentHashtagIndex < nextAmpersandIndex
        }

        return if (isFragmentInParam) {
            "$currentValue#$fragment"
        } else {
            currentValue
        }
    }

    @Keep
    fun onEvent(
        context: Context,
        eventName: String,
        params: Bundle? = null
    ) {
        // Params are written to Logcat before being sent, and may be null.
        Log.d("FirebaseAnalyticsHelper", "onEvent: $eventName, ${params?.toString()}")
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }

    private fun parseUtmParamsWithFragment(rawUrl: String?): Triple<String?, String?, String?> {
        if (rawUrl.isNullOrBlank()) {
            return Triple(null, null, null)
        }

        // Decoding first turns percent-encoded '?', '&' and '#' into real separators before
        // parsing. A malformed escape makes decode throw, and the raw string is parsed instead.
        val decodedUrl = try {
            URLDecoder.decode(rawUrl, StandardCharsets.UTF_8.name())
        } catch (e: Exception) {
            rawUrl
        }

        val uri = decodedUrl.toUri()
        // getQueryParameter throws on opaque URIs such as "mailto:" links, so all three values are
        // returned as null instead.
        if (!uri.isHierarchical) {
            Log.w("FirebaseAnalyticsHelper", "Cannot parse UTM params from a non-hierarchical URI: $uri")
            return Triple(null, null, null)
        }

        val utmSource = uri.getQueryParameter(UTM_SOURCE)
        val utmMedium = uri.getQueryParameter(UTM_MEDIUM)
        val utmCampaign = uri.getQueryParameter(UTM_CAMPAIGN)
        val fragment = uri.fragment

        val finalUtmSource = mergeFragmentIfBelongs(decodedUrl, UTM_SOURCE, utmSource, fragment)
        val finalUtmMedium = mergeFragmentIfBelongs(decodedUrl, UTM_MEDIUM, utmMedium, fragment)
        val finalUtmCampaign = mergeFragmentIfBelongs(decodedUrl, UTM_CAMPAIGN, utmCampaign, fragment)

        return Triple(finalUtmSource, finalUtmMedium, finalUtmCampaign)
    }

    @Keep
    fun reportLaunchEvent(url: String?, isLogin: Boolean, level: Int?, reason: String?) {
        val (utmSource, utmMedium, utmCampaign) = parseUtmParamsWithFragment(url)
        // Missing UTM values and a null level are left out rather than stored as null. Status is
        // always the string "true" or "false", and level is sent as a string.
        val bundle = Bundle().apply {
            utmSource?.let { putString(UTM_SOURCE, it) }
            utmMedium?.let { putString(UTM_MEDIUM, it) }
            utmCampaign?.let { putString(UTM_CAMPAIGN, it) }
            putString("status", isLogin.toString())
            level?.let { putString("level", it.toString()) }
            if (!reason.isNullOrEmpty()) putString("reason", reason)
        }
        onEvent(OPMemberConfigProxy.context(), "rcc_app_starts", setPublicBundleParam(bundle))
    }

    @Keep
    fun reportUrlEvent(url: String, token: String?) {
        when {
            TextUtils.isEmpty(url) -> {
                return
            }

            // Because containsRccInPath returns true when no pattern is set or the URL cannot be
            // checked, those cases also send nothing.
            containsRccInPath(url)||!OPMemberConfigProxy.isRCCApp() -> {
                return
            }

            else -> {
                val bundle = Bundle()
                if (url.length <= 100) {
                    bundle.putString("url", url)
                } else {
                    val firstPart = url.substring(0, 100)
                    bundle.putString("url", firstPart)

                    // This is a ceiling division. For a 250-character URL it gives 3, so "url"
                    // holds [0,100), "url1" holds [100,200) and "url2" holds [200,250).
                    val partCount = (url.length + 100 - 1) / 100

                    // URL part 1: [100, 200)
                    for (i in 1 until partCount) {
                        val start = i * 100
                        val end = min((i + 1) * 100, url.length)
                        if (end > start) { // Avoid empty or invalid substrings
                            bundle.putString("url" + i, url.substring(start, end))
                        }
                    }
                }
                bundle.putString("os_version", Build.VERSION.RELEASE)
                bundle.putString("model", DeviceUtils.getPhoneModel())
                bundle.putInt(
                    "version_code",
                    DeviceUtils.getAppVersionCode(OPMemberConfigProxy.context().packageName)
                )
                // Any non-empty token counts as logged in.
                bundle.putInt("is_login", if (!TextUtils.isEmpty(token)) 1 else 0)
                onEvent(OPMemberConfigProxy.context(), "ec_user_evoke_app", bundle)
            }
        }
    }


    /**
     * Adds the shared device fields to the given bundle and returns that same bundle. A null input
     * returns null, so the event is then logged without params.
     */
    @Keep
    fun setPublicBundleParam(bundle: Bundle?) =
        bundle?.apply {
            putString(
                "service_name",
                DeviceUtils.getAppVersion(DeviceUtils.getAppPackageName(OPMemberConfigProxy.context()))
            )
            putString("coloros_version", DeviceUtils.getOSVersion())
            putString("model", DeviceUtils.getPhoneModel())
            putString("device_name", DeviceUtils.getPhoneName())
        }
}
