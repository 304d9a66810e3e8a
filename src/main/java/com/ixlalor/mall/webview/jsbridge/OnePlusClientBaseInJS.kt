/*
 * Extends the base client bridge by passing the fragment reference up, and adds two page-callable
 * methods. One triggers device-fingerprint registration; the other returns the current PIN code
 * string.
 */
package com.ixlalor.mall.webview.jsbridge

import android.webkit.JavascriptInterface
import com.ixlalor.servicehelper.AppServiceHelper
import java.lang.ref.WeakReference

class OnePlusClientBaseInJS(private val weakReference: WeakReference<com.ixlalor.mall.webview.fragment.WebFragment>) :
    OnePlusClientBaseJS(weakReference) {

    //--------设备fingerPrint---------
    @JavascriptInterface
    fun deviceFingerprint() {
        AppServiceHelper.registerDeviceFingerprint()
    }

    @JavascriptInterface
    fun getPINCode(): String {
        return AppServiceHelper.getCurrentPinCode()
    }

}
