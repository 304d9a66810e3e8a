/*
 * Router-registered web service that hands each request to a concrete class. Pages go to
 * CommonWebActivity, dialogs to WebViewDialog and preloaded views to PreLoadWebManager. Lifecycle
 * callbacks go to OfflinePkgHelper, which is initialized in onCreate, resumed in onResume and
 * paused in onDestroy.
 */
package com.ixlalor.mall.service

import android.content.Context
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.ixlalor.mall.offlinepkg.helper.OfflinePkgHelper
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.mall.webview.PreLoadWebManager
import com.ixlalor.mall.webview.dialog.WebViewDialog
import com.ixlalor.webview.service.IWebViewService

@Route(path = "/webview/webService")
class WebServiceImpl : IWebViewService {

    /**
     * forceH5CheckOut is passed through as given, including null.
     */
    override fun startWeb(context: Context, url: String, forceH5CheckOut: Boolean?) {
        CommonWebActivity.openUrl(context, url, forceH5CheckOut = forceH5CheckOut)
    }

    /**
     * Desc：打开购物车
     *
     * @param context 上下文
     */
    override fun startWebAsShoppingCar(context: Context, forceWebShop: Boolean) {
        CommonWebActivity.startShoppingCar(context, forceWebShop)
    }

    /**
     * Desc：获取WebViewDialog
     *
     * @param url url
     * @param title 页面标题
     * @return WebViewDialog
     */
    override fun getWebViewDialog(
        url: String,
        title: String,
        type: String,
        height: Int,
        isNpsView: Boolean
    ): DialogFragment {
        val webViewDialog = WebViewDialog.newInstance(title, type, isNpsView)
        webViewDialog.url = url
        // A zero height keeps the dialog's default corner radius; any other value is written to
        // cornerRadius as a float, so 24 becomes 24.0f.
        if (height != 0) {
            webViewDialog.cornerRadius.set(height.toFloat())
        }
        return webViewDialog

    }

    /**
     * Desc：加载指定的webview
     *
     * @param url 指定的url
     */
    override fun loadSpecialWebView(url: String?): WebView? {
        return PreLoadWebManager.createWebView(url)
    }


    /**
     * 应用离线包的一键适配
     */
    override fun onCreate(context: Context) {
        OfflinePkgHelper.initialize(context)
    }

    /**
     * No work is done here; offline package setup happens in onCreate instead.
     */
    override fun init(context: Context) {}

    override fun onResume() {
        // Offline package updates run only between onResume and onDestroy.
        OfflinePkgHelper.resumeUpdates()
    }

    override fun onDestroy() {
        OfflinePkgHelper.pauseUpdates()
    }
}
