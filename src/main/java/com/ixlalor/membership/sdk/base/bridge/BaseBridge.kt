/*
 * Base JavaScript bridge: only @JavascriptInterface methods are callable from page scripts, and
 * the event entry points forward to the subclass async and sync handlers.
 */
package com.ixlalor.membership.sdk.base.bridge

import android.webkit.JavascriptInterface
import com.ixlalor.membership.sdk.data.repository.RequestParamsUtil
import com.ixlalor.membership.sdk.ui.member.MemberContract
import com.ixlalor.membership.sdk.ui.member.bridge.DeviceInfoJs

abstract class BaseBridge
constructor(
    callBack: MemberContract.Model.MemberBridgeCallBack,
    var handler: BaseBridgeHandler
) : DeviceInfoJs(callBack) {

    /**
     * 检查jsbridge中的某一方法是否存在
     */
    @JavascriptInterface
    fun checkMethodExist(methodName: String): Boolean {
        // The handler decides whether a method exists, so pages can check before they call it.
        return handler.hasMethod(methodName)
    }

    /**
     * 异步方法执行
     */
    abstract fun async(params: String?)

    /**
     * 同步方法执行
     */
    abstract fun sync(params: String?): String?

    @JavascriptInterface
    fun onAsyncEvent(params: String?) {
        async(params)
    }

    @JavascriptInterface
    fun getPublicAccountClient(): String {
        return RequestParamsUtil.publicAccountClient().toString()
    }

    @JavascriptInterface
    fun onSyncEvent(params: String?): String? {
        // Whatever sync returns, including null, goes straight back to the calling script as the
        // result.
        return sync(params)
    }
}
