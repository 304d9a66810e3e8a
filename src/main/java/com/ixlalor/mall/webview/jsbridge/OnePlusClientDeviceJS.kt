/*
 * Handles navigation requests from page scripts. openNavigationApp hands its JSON location string
 * to the UI thread. There, the string is parsed into a location entity, and that entity's text is
 * shown as a toast.
 */
package com.ixlalor.mall.webview.jsbridge

import android.webkit.JavascriptInterface
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ThreadUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.webview.entity.LocationEntity
import org.json.JSONException
import java.lang.ref.WeakReference

/**
 *  H5跟client之间的JSBridge Js interface
 *
 * desc   : 设备服务
 */
class OnePlusClientDeviceJS(private val weakReference: WeakReference<Any>) {

    private fun showLocationEntity(locationInfo: String) {
        try {
            val locationEntity = Gsons.fromJson(locationInfo, LocationEntity::class.java)
            ToastUtils.show(locationEntity.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            // Log the error, notify the user and exit the function
            LogUtils.w("Failed to parse JSON data")
            ToastUtils.show("Failed to parse JSON data")
            return
        }
    }

    @JavascriptInterface
    fun openNavigationApp(locationInfoJson: String) {
        // JavascriptInterface methods run on a WebView background thread, so the parsing and the
        // toast are posted to the main thread.
        ThreadUtils.runOnUiThread({
            showLocationEntity(locationInfoJson)
        })
    }

}
