/*
 * Pairs the login page's view, which gives its Activity, toggles loading and runs script, with a
 * presenter. The presenter sets cookies, supplies a bridge of type B, handles back per
 * LoginCategory and builds page URLs.
 */
package com.ixlalor.accountsdk.ui.login

import android.app.Activity
import android.webkit.WebView

/**
 * The login page and its presenter.
 */
interface LoginContract {
    interface View {
        fun getContext(): Activity?
        fun controlLoading(show: Boolean)
        fun evaluateJavaScript(script: String)
    }

    interface Presenter<B> {
        fun setWebViewCookies(webView: WebView?)
        fun obtainBridge(): B
        fun onBackPressed(category: LoginCategory)
        fun url(url: String, params: String?): String
    }
}
