/*
 * Opens the shopping cart as a React Native screen, giving the base activity the module name, app
 * name, entry name and bundle asset file it loads. start() is the way in from any Context. When
 * the base activity falls back, the screen hands off to WebServiceHelper.startShoppingCart and
 * closes itself without animation.
 */
package com.ixlalor.store.react.shopcart

import android.app.Application
import android.content.Context
import android.content.Intent
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.react.base.activity.BaseReactActivity

/**
 * 购物车-RN实现
 */
class ShopCartReactActivity : BaseReactActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ShopCartReactActivity::class.java)
            // An Application context has no task of its own, so Android needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    override val moduleName: String get() {
        return "shopcart"
    }

    override val moduleAppName: String get() {
        return "ReactNativeShopCart"
    }

    override val moduleEntryName: String get() {
        return "index.shopcart"
    }
    override val bundleAssetsName: String get() {
        // Built from moduleName, so "shopcart" gives "shopcart.android.bundle".
        return moduleName + ".android.bundle"
    }

    private fun finishSilently() {
        WebServiceHelper.startShoppingCart(this)
        // Zero animations before and after finish() suppress the transition on both the outgoing
        // and incoming screens.
        overridePendingTransition(0, 0)
        finish()
        overridePendingTransition(0, 0)
    }
    override fun onDestroy() {
        super.onDestroy()
        lifecycleComposite.clear()
    }

    override fun showFallback() {
        super.showFallback()
        // After the base fallback runs, this screen is replaced by the cart opened in
        // finishSilently().
        finishSilently()
    }

}
