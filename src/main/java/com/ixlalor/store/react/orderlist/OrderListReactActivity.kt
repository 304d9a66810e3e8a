/*
 * Hosts the order list React Native module. `launch` stores the caller's fallback URL under the
 * lowercase key `fall_back_url`, and `showFallback` opens it as a web page when non-empty, then
 * finishes at once with no transition animation.
 */
package com.ixlalor.store.react.orderlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.react.base.activity.BaseReactActivity

class OrderListReactActivity : BaseReactActivity() {

    override val moduleName = "orderlist"
    override val moduleAppName = "ReactNativeOrderList"
    override val bundleAssetsName = "$moduleName.android.bundle"
    override val moduleEntryName = "index.$moduleName"

    override fun showFallback() {
        super.showFallback()
        openFallbackAndFinish()
    }

    private fun openFallbackAndFinish() {
        val fallBackUrl = intent.getStringExtra("fall_back_url")
        if (fallBackUrl != null && fallBackUrl.isNotEmpty()) {
            WebServiceHelper.startWeb(this, fallBackUrl)
            overridePendingTransition(0, 0)
        }
        finish()
        overridePendingTransition(0, 0)
    }

    companion object {

        fun launch(context: Context, fallBackUrl: String) {
            val intent = Intent(context, OrderListReactActivity::class.java)
            intent.putExtra("fall_back_url", fallBackUrl)
            // Any non-Activity context, not only an `Application`, gets `FLAG_ACTIVITY_NEW_TASK`,
            // since it has no task to start the screen in.
            if (context !is Activity) {
                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
