/*
 * Gives React Native a shop-cart module. Its productParams always returns the JSON of an empty
 * map. Its startWebShopCart replaces the current activity with the web shopping cart, with the
 * open and close animations turned off.
 */
package com.ixlalor.store.react.base

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.runOnUiThread
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper

class ShopCartNativeModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context){

    var context = context

    override fun getName(): String {
        return "ShopCartNativeModule"
    }

    @ReactMethod
    fun productParams(callback: Callback){
        callback.invoke(Gsons.toJson(linkedMapOf<String,Any>()))
    }

    @ReactMethod
    fun startWebShopCart(){
        runOnUiThread {
            // Uses the activity that AppServiceHelper reports as current, not the React context's
            // activity. When there is none, nothing happens.
            AppServiceHelper.getCurrentActivity()?.let {
                WebServiceHelper.startShoppingCart(it,true)
                it.overridePendingTransition(0, 0)
                it.finish()
                it.overridePendingTransition(0, 0)
            }
        }
    }


}
