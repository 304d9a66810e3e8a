/*
 * Shows native toasts for page scripts, always switching to the main thread first. The
 * two-argument showToast checks the icon. Exactly "success" triggers the app's add-to-cart toast
 * and ignores the text; any other icon shows the given text.
 */
package com.ixlalor.mall.webview.jsbridge

import android.webkit.JavascriptInterface
import com.heytap.store.platform.tools.ThreadUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.servicehelper.AppServiceHelper

class OnePlusClientUiJS {

    private fun showToastMessage(toast: String) {
        ToastUtils.show(toast)
    }

    //--------toast提示---------
    @JavascriptInterface
    fun showToast(toast: String) {
        ThreadUtils.runOnUiThread({
            showToastMessage(toast)
        })
    }

    /**
     * The comparison is case-sensitive, so "Success" falls through to the plain toast.
     */
    private fun handleIconResult(icon: String, toast: String) {
        if (icon == "success") {
            AppServiceHelper.addCartToast()
        } else {
            ToastUtils.show(toast)
        }
    }

    //--------toast提示(支持success自定义)---------
    @JavascriptInterface
    fun showToast(toast: String, icon: String) {
        ThreadUtils.runOnUiThread({
            handleIconResult(icon, toast)
        })
    }

    //--------弹出提示---------
    @JavascriptInterface
    fun showDialog(title: String, message: String) {
    }

    companion object
}
