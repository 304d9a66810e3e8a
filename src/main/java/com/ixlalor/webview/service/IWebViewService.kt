/*
 * Defines a routable service for web pages: host lifecycle callbacks, opening a URL or the
 * shopping cart, building a standalone WebView, and creating a dialog that hosts a page.
 */
package com.ixlalor.webview.service

import android.content.Context
import android.webkit.WebView

import androidx.fragment.app.DialogFragment

import com.heytap.store.platform.htrouter.facade.template.IProvider

interface IWebViewService : IProvider {
    fun onCreate(context: Context)
    fun onResume()
    fun onDestroy()
    /**
     * If forceH5CheckOut is omitted it defaults to false; because it is nullable, callers may also
     * pass null.
     */
    fun startWeb(context: Context, url: String, forceH5CheckOut:Boolean? = false)
    fun startWebAsShoppingCar(context: Context, forceWebShop: Boolean)
    /**
     * Both the url argument and the returned WebView may be null.
     */
    fun loadSpecialWebView(url: String?): WebView?
    fun  getWebViewDialog(
        url: String,
        title: String,
        type: String,
        height: Int,
        isNpsView: Boolean
    ): DialogFragment
}
