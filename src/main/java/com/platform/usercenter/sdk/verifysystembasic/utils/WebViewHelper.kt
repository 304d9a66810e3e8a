package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import com.platform.usercenter.uws.util.UwsUaBuilder

/** User agent of the verification web pages: the WebView's own, the app's info, then the SDK's flags and tags. */
object WebViewHelper {

    @JvmStatic
    fun getInstance(): WebViewHelper = this

    /** Null without a context. */
    fun buildUaBuilder(oldUa: String?, context: Context?, isOpenSdk: Boolean, brand: String?, isSandbox: Boolean): UaBuilder? {
        context ?: return null
        val base = UwsUaBuilder.newBuilder(context, oldUa).withBizInfo().build()
        return UaBuilder(StringBuilder(base).append(" openSdk/").append(isOpenSdk).append(" brand/").append(brand ?: "")
            .append(" sandbox/").append(isSandbox))
    }

    class UaBuilder(private val ua: StringBuilder) {
        /** Adds a product tag, e.g. " account". */
        fun withTag(tag: String): UaBuilder {
            ua.append(' ').append(tag)
            return this
        }

        fun build(): String = ua.toString()
    }
}
