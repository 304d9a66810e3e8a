/*
 * Entry activity that receives a URI intent and always finishes itself. With no URI it finishes at
 * once. If privacy consent is missing or the token has expired, it forwards the intent to
 * SplashActivity. Otherwise it loads common config, routes the URI through UrlHelper and then
 * finishes.
 */
package com.ixlalor.mall.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixlalor.mall.network.helper.AccessTokenHelper
import com.ixlalor.mall.util.SdkLazyInitHelper
import com.ixlalor.mall.util.UrlHelper
import com.ixlalor.store.datastore.EasyDataStore

class StartActivity : FragmentActivity() {
    private val tag = StartActivity::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPrivacyAndLaunch {
            finish()
        }
    }

    private fun handleDeepLink(callback: (() -> Unit)?) {
        // data is non-null here because checkPrivacyAndLaunch returns early when it is missing.
        routeUri(this, intent.data!!)
        callback?.invoke()
    }

    private fun routeUri(activity: Activity, uri: Uri) {
        kotlin.run {
            val parseUri = Uri.parse(uri.toString())

            // A null host gives null, so such URIs take the scheme branch.
            val isHttp = parseUri.host?.endsWith(UrlHelper.instance.getWwwHost())
            if (isHttp == true) {
                UrlHelper.instance.handleDeepLink(activity, parseUri)
            } else {
                UrlHelper.instance.handleSchemeUrl(activity, parseUri)
            }
        }
    }

    /**
     * Every activity started from here, including ones started by UrlHelper, is tagged as a deep
     * link and carries the incoming URI.
     */
    override fun startActivity(intent: Intent?) {
        intent?.apply {
            putExtra("store_isDeepLink", true)
            putExtra("store_url", "${getIntent().data}")
        }
        super.startActivity(intent)
    }

    private fun checkPrivacyAndLaunch(callback: (() -> Unit)?) {
        if (intent == null || intent.data == null) {
            callback?.invoke()
            return
        }
        var isGotcha = shouldShowSplash()
        if (isGotcha) {
            SplashActivity.startActivity(this, intent)
            callback?.invoke()
        } else {
            // finish runs only after loadCommonConfig invokes its block and routing is done.
            SdkLazyInitHelper.loadCommonConfig {
                handleDeepLink(callback)
            }
        }
    }

    private fun shouldShowSplash(): Boolean {
        val isAgreed = EasyDataStore.getBoolean("is_privacy_agreed", false)
        var isTokenExpired = AccessTokenHelper.isTokenExpired()
        return !isAgreed || isTokenExpired
    }
}
