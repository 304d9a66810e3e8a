package com.ixlalor.accountsdk.base.bridge

import android.webkit.JavascriptInterface

/**
 * JavascriptInterface methods are callable from page script; both entry points pass raw JSON
 * strings on to the subclass.
 */
abstract class BaseBridge<H : BaseBridgeHandler<C>, C>(handler: H) {
    var handler: H

    init {
        this.handler = handler
    }

    /**
     * JS同步调用方法
     * @param params String?
     * @return String?
     */
    @JavascriptInterface
    fun onSyncEvent(params: String?): String? {
        // The return value goes straight back to the script; the async path returns nothing to it.
        return sync(params)
    }

    /**
     * JS异步方法调用
     * @param params String?
     */
    @JavascriptInterface
    fun onAsyncEvent(params: String?) {
        async(params)
    }

    /***
     * 检查方法是否存在
     * @param methodName String?
     * @return Boolean
     */
    @JavascriptInterface
    fun checkMethodExist(methodName: String?): Boolean {
        return handler.hasMethod(methodName)
    }

    /**
     * 异步调用Js
     * @param params String? json格式字符串
     */
    abstract fun async(params: String?)

    /***
     * 同步调用Js
     * @param params String? json格式字符串
     * @return String? 返回给js的参数
     */
    abstract fun sync(params: String?): String?
}
