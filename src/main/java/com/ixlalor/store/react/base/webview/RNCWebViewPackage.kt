/*
 * Putting this package in the host's package list makes the RNCWebView component available to
 * JavaScript. React Native gets a fresh manager instance each time it asks for view managers.
 */
package com.ixlalor.store.react.base.webview

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.ixlalor.store.react.base.webview.viewmanager.RNCWebViewManager

/** react-native-webview's package: its view manager, no modules. */
class RNCWebViewPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(RNCWebViewManager())
}
