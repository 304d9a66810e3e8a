package com.ixlalor.servicehelper

import android.content.Context

import androidx.fragment.app.DialogFragment

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.ixlalor.store.constant.NpsType
import com.ixlalor.webview.service.IWebViewService

class WebServiceHelper {

    companion object {
        private val service: IWebViewService? =
            HTAliasRouter.getInstance().getService(IWebViewService::class.java)


        /**
         * isFromNPS is nullable, and an explicit null is forwarded as is.
         */
        fun startWeb(context: Context, url: String, isFromNPS: Boolean? = false) {
            getService()?.startWeb(context, url, isFromNPS)
        }


        fun startShoppingCart(context: Context, isChangeCountry: Boolean = false) {
            getService()?.startWebAsShoppingCar(context, isChangeCountry)
        }

        /**
         * Returns null when there is no web-view service, so callers must handle a missing dialog.
         * A height of 0 and type NpsType.OTHER are passed through without change.
         */
        fun createWebViewDialog(
            url: String,
            title: String,
            type: String = NpsType.OTHER.type,
            height: Int = 0,
            isDarkStyle: Boolean = false
        ): DialogFragment? {
            return getService()?.getWebViewDialog(url, title, type, height, isDarkStyle)
        }

        /**
         * The lifecycle calls are only forwarded, and they do nothing without the service.
         */
        fun onCreate(context: Context) {
            getService()?.onCreate(context)
        }

        fun onDestroy() {
            getService()?.onDestroy()
        }

        fun onResume() {
            getService()?.onResume()
        }

        fun openUrl(context: Context, url: String) = startWeb(context, url)

        fun openWebPage(context: Context, url: String) = startWeb(context, url)

        fun openWebUrl(context: Context, url: String) = startWeb(context, url)

        fun openPage(context: Context, url: String) = startWeb(context, url)

        fun openWebService(context: Context, url: String) = startWeb(context, url)

        fun gotoWebPageActivity(context: Context, url: String) = startWeb(context, url)

        fun openCheckout(context: Context, url: String, forceH5CheckOut: Boolean? = false) = startWeb(context, url, forceH5CheckOut)

        fun openCart(context: Context) = startShoppingCart(context)

        fun openShopCart(context: Context, isChangeCountry: Boolean = false) = startShoppingCart(context, isChangeCountry)

        fun createWebDialog(url: String, title: String): DialogFragment? = createWebViewDialog(url, title)

        fun createWebDialogFragment(url: String, title: String): DialogFragment? = createWebViewDialog(url, title)

        fun createFeedbackDialog(url: String, title: String, type: String, height: Int): DialogFragment? =
            createWebViewDialog(url, title, type, height)

        fun createNpsDialog(url: String, title: String, type: String, height: Int): DialogFragment? =
            createWebViewDialog(url, title, type, height)

        fun getNpsDialogFragment(url: String, title: String, type: String, height: Int, isDarkStyle: Boolean): DialogFragment? =
            createWebViewDialog(url, title, type, height, isDarkStyle)

        /**
         * 获取服务对象
         */
        fun getService(): IWebViewService? {
            return service
        }
    }
}
