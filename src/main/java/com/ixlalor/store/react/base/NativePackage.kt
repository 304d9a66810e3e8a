/*
 * Registers the app's native modules and view managers with React Native. A single
 * PullToRefreshNativeViewManager is created per package and placed both into HomeNativeModule and
 * into the view-manager list. This lets the module read state that the manager holds for the
 * refresh views it creates.
 */
package com.ixlalor.store.react.base

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.ixlalor.store.react.base.webview.viewmanager.RNCWebViewManager

class NativePackage : ReactPackage {
    /**
     * Shared instance; giving the module a different object would leave it reading a manager that
     * React never uses.
     */
    private val pullToRefreshViewManager: PullToRefreshNativeViewManager = PullToRefreshNativeViewManager()

    /**
     * Builds new module instances on each call; only the refresh manager they receive is reused.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val listOf = ArrayList<NativeModule>()
        listOf.add(AppNativeModule(reactContext))
        listOf.add(ProductDetailNativeModule(reactContext))
        listOf.add(ShopCartNativeModule(reactContext))
        listOf.add(BackgroundTimerModule(reactContext))
        listOf.add(HomeNativeModule(reactContext, pullToRefreshViewManager))
        return listOf
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        val list = ArrayList<ViewManager<*, *>>()
        list.add(NativeViewManager())
        list.add(SvgNativeViewManager())
        list.add(SkeletonNativeViewManager())
        list.add(BannerNativeViewManager())
        // The same object passed to HomeNativeModule above.
        list.add(pullToRefreshViewManager)
        list.add(VideoViewManager())
        list.add(RNCWebViewManager())
        return list
    }
}
