/*
 * Hosts the checkout React Native module and decides where to go when the module can't be shown.
 * `launch` packs the raw params JSON into the intent and lifts its `originUrl` into
 * `FALL_BACK_URL`. `onPrepare` hands that URL to the bundle through `businessParams`, and
 * `showFallback` reopens it as a web page before closing this screen.
 */
package com.ixlalor.store.react.checkout

import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.tools.GsonUtils
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.react.base.activity.BaseReactActivity

class CheckoutReactActivity : BaseReactActivity() {

    override val moduleName = "checkout"
    override val moduleAppName = "ReactNativeCheckout"
    override val bundleAssetsName = "$moduleName.android.bundle"
    override val moduleEntryName = "index.$moduleName"

    override fun onPrepare() {
        // A missing extra becomes an empty string, so `businessParams` always gets a `fallBackUrl`
        // entry.
        val fallBackUrl: String = intent.getStringExtra("FALL_BACK_URL") ?: ""
        businessParams["fallBackUrl"] = fallBackUrl
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleComposite.clear()
    }

    override fun showFallback() {
        super.showFallback()
        openFallbackAndFinish()
    }

    private fun openFallbackAndFinish() {
        val fallbackUrl = intent.getStringExtra("FALL_BACK_URL")
        if (fallbackUrl != null && fallbackUrl.isNotEmpty()) {
            WebServiceHelper.startWeb(this, fallbackUrl)
            overridePendingTransition(0, 0)
        }
        // In a split window the finish is deferred by 1000 ms; otherwise the screen closes at
        // once. `overridePendingTransition(0, 0)` after each step drops the transition animation.
        if (SplitUtils.isRealSpitWindow()) {
            postDelayed(this, 1000L) {
                finish()
                overridePendingTransition(0, 0)
            }
        } else {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, params: String?) {
            launch(context, params)
        }
        fun launch(context: Context, params: String?) {
            val intent = Intent(context, CheckoutReactActivity::class.java)
            // An `Application` context has no task of its own, so starting an activity from it
            // needs `FLAG_ACTIVITY_NEW_TASK`.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (!params.isNullOrBlank()) {
                intent.putExtra("checkoutParams", params)
                // params must be a flat JSON object of strings. For example, `{"originUrl":"u"}`
                // yields `FALL_BACK_URL` "u", and without `originUrl` the extra is "". Blank
                // params leave both extras unset.
                val tMap: Map<String, String> = GsonUtils.fromJson(params, object : TypeToken<Map<String, String>>() {}.type)
                val fallbackUrl = tMap.getOrDefault("originUrl", "")
                intent.putExtra("FALL_BACK_URL", fallbackUrl)
            }
            context.startActivity(intent)
        }
    }
}
