/*
 * Rewrites outgoing URLs by adding from=storeapp and, when they differ from the URL's own values,
 * the stored UTM parameters. In the prerelease ops environment it also moves the host to a uat-
 * prefixed host. setUtmParameters fills the three shared fields that rewriteUrl later reads. Until
 * it is called they are null, so rewriteUrl adds no UTM values. Any exception during rewriting
 * returns the input URL unchanged.
 */
package com.ixlalor.store.global

import android.net.Uri
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.ixlalor.app.service.IAppService

object UrlAppLabelHelper {
    private var utmSource: String? = null
    private var utmMedium: String? = null
    private var utmCampaign: String? = null
    
    /**
     * 设置UTM参数
     */
    fun setUtmParameters(
        source: String?,
        medium: String?,
        campaign: String?
    ) {
        this.utmSource = source
        this.utmMedium = medium
        this.utmCampaign = campaign
    }
    
    /**
     * 添加from参数（如果不存在）
     */
    private fun Uri.Builder.addFromParameter(uri: Uri) {
        // The check runs on the URL being rewritten, so a from value it already has is kept and no
        // second one is added.
        if (!uri.queryParameterNames.contains("from")) {
            appendQueryParameter("from", "storeapp")
        }
    }
    
    /**
     * 添加UTM参数（如果值不为null且不为空）
     */
    private fun Uri.Builder.appendUtmParameters() {
        listOf(
            "utm_source" to utmSource,
            "utm_medium" to utmMedium,
            "utm_campaign" to utmCampaign
        ).forEach { (key, value) ->
            if (!value.isNullOrEmpty()) {
                appendQueryParameter(key, value)
            }
        }
    }
    
    /**
     * 将Uri转换为UAT环境的Uri
     */
    private fun Uri.toUatUri(): Uri {
        return buildUpon()
            .authority("uat-${host}")
            .build()
    }
    
    fun rewriteUrl(originalUrl: String): String {
        return if (originalUrl.isNotBlank()) {
            runCatching {
                var uri = Uri.parse(originalUrl)
                if (!uri.isHierarchical) {
                    // Opaque URIs such as mailto: come back untouched; because runCatching is
                    // inline, this return exits rewriteUrl itself.
                    return originalUrl
                } else {
                    // 非 UAT URL 时，如果是 prerelease 环境，则转换为 UAT 环境的 URL
                    val appService = HTAliasRouter.getInstance().getService(IAppService::class.java)
                    
                    // The check looks for uat anywhere in the whole string, not only in the host.
                    if (appService?.getOpsenv() == "prerelease" && !originalUrl.contains("uat")) {
                        uri = uri.toUatUri()
                    }
                }

                val set = listOf(
                    uri.getQueryParameter("utm_source"),
                    uri.getQueryParameter("utm_medium"),
                    uri.getQueryParameter("utm_campaign")
                ).map { it.orEmpty() }
                
                val cmpSet = listOf(
                    utmSource.orEmpty(),
                    utmMedium.orEmpty(),
                    utmCampaign.orEmpty()
                )

                uri.buildUpon().apply {
                    // Example: the URL has only utm_source=a and the stored values are a, null,
                    // null; both lists read [a, "", ""], so only from is added.
                    if (set == cmpSet) {
                        addFromParameter(uri)
                    } else {
                        // Stored values are appended after any UTM values the URL already has;
                        // they do not replace them.
                        appendUtmParameters()
                        addFromParameter(uri)
                    }
                }.let {
                    it.build().toString()
                }
            }.getOrDefault(originalUrl)
        } else {
            originalUrl
        }
    }
}
