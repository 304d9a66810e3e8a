/*
 * Exposes methods to React Native JavaScript that read and write the stored group-offer info
 * through ConfigManager, pass the host screen's productParams to a callback, switch from the React
 * screen to a web product page, and build a presale URL for the current country. Methods that use
 * the host activity act only when it is a BaseReactActivity, whose businessParams map supplies the
 * productParams and fallBackUrl strings.
 */
package com.ixlalor.store.react.base

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.tools.GsonUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.entity.GroupInfoEntity
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.react.base.activity.BaseReactActivity

class ProductDetailNativeModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context){

    var context = context

    /**
     * No constants are exported, so an empty map is returned.
     */
    override fun getConstants(): MutableMap<String, Any>? {
        return HashMap()
    }

    override fun getName(): String {
        return "ProductDetailNativeModule"
    }

    @ReactMethod
    fun updateGroupOfferInfo(isActive:Boolean){
        // Changes only the isJoin flag of group info that is already stored, to "y" or "n". When
        // nothing is stored, the call does nothing.
        val groupInfo = ConfigManager.getUserGroupInfo()
        if (groupInfo != null) {
            groupInfo.isJoin = if(isActive) "y" else "n"
            ConfigManager.saveUserGroupInfo(groupInfo)
        }
    }

    @ReactMethod
    fun setGroupOfferInfo(json:String){
        var groupInfo:GroupInfoEntity? = null
        try {
            groupInfo = GsonUtils.fromJson(json,GroupInfoEntity::class.java)
        }catch (e : Exception){
            // malformed json clears the stored group info
        }
        ConfigManager.saveUserGroupInfo(groupInfo)
    }

    @ReactMethod
    fun productParams(callback: Callback){
        if(context.currentActivity is BaseReactActivity){
            // A missing map or key gives an empty string. The blank check below treats that like a
            // blank value: the screen closes and the callback is never invoked.
            var params = (context.currentActivity as?BaseReactActivity) ?.businessParams?.get("productParams") ?: ""
            if(params.isBlank()){
                context.currentActivity?.finish()
            }else{
                callback.invoke(params)
            }
        }
    }

    @ReactMethod
    fun startWebProductDetail(){
        // Starting and finishing activities is done on the UI thread, because React methods run
        // off it. Passing 0, 0 before and after finish turns off both the open and the close
        // animation.
        runOnUiThread {
            if(context.currentActivity is BaseReactActivity){
                context.currentActivity?.let {
                    var fillBackUrl = (it as? BaseReactActivity) ?.businessParams?.get("fallBackUrl") ?: ""
                    WebServiceHelper.startWeb(it,fillBackUrl)
                    it.overridePendingTransition(0, 0)
                    it.finish()
                    it.overridePendingTransition(0, 0)
                }

            }
        }

    }

    @ReactMethod
    fun getPreSaleTc(callback: Callback){
        // The value from getCurrentUrl is used as a format string, and String.format fills its
        // placeholder with the current country code.
        var preTc = ConfigManager.getCurrentUrl().format(AppServiceHelper.getCurrentCountryCode())
        callback.invoke(preTc)
    }

}
