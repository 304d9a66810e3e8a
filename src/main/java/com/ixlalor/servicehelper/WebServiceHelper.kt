/*
 * Gives static access to the web view service, resolved once through HTAliasRouter when the
 * companion loads. It forwards page launches, dialog creation and the onCreate, onResume and
 * onDestroy lifecycle calls to that service; every call is a no-op, or returns null, when no
 * service was found.
 */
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
         * isFromNPS is nullable and defaults to false; a null is passed on to the service
         * unchanged.
         */
        fun startWeb(context: Context, url: String, isFromNPS: Boolean? = false) {
            getService()?.startWeb(context, url, isFromNPS)
        }


        fun startShoppingCart(context: Context, isChangeCountry: Boolean = false) {
            getService()?.startWebAsShoppingCar(context, isChangeCountry)
        }

        /**
         * The defaults are NpsType.OTHER's type, a height of 0 and a light style; the result is
         * null when no service was resolved.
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
         * The lifecycle calls only forward to the service, so any ordering between them is left to
         * the service.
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

        /**
         * 获取服务对象
         */
        fun getService(): IWebViewService? {
            return service
        }
    }
}
