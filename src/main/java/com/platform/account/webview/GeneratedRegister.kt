/*
 * Maps each JavaScript API name a web page may call, under the "vip." or "common." prefix, to the
 * executor class that handles it, and maps the style key "verify_sys" to AccountWebViewFragment,
 * all through the web container's static registries. register and registerAll do the same work,
 * since registerAll only calls register with its default argument.
 */
package com.platform.account.webview

import com.heytap.webpro.core.StyleRegister
import com.heytap.webpro.jsapi.JsApiRegister
import com.platform.account.webview.executor.CloseChainExecutor
import com.platform.account.webview.executor.CommonOpenExecutor
import com.platform.account.webview.executor.MakeToastExecutor
import com.platform.account.webview.executor.PrintLogExecutor
import com.platform.account.webview.executor.ReportLogExecutor
import com.platform.account.webview.executor.ReportWebLogExecutor
import com.platform.account.webview.executor.ScreenSecureExecutor
import com.platform.account.webview.executor.StartChainExecutor
import com.platform.account.webview.fragment.AccountWebViewFragment

/**
 * 注册jsapi
 */
object GeneratedRegister {

    /**
     * 注册
     */
    @JvmStatic
    fun register(businessId: String = "") {
        JsApiRegister.registerJsApiExecutor("vip.reportLog", ReportLogExecutor::class.java)

        JsApiRegister.registerJsApiExecutor("vip.closeChain", CloseChainExecutor::class.java)

        JsApiRegister.registerJsApiExecutor("vip.startChain", StartChainExecutor::class.java)

        JsApiRegister.registerJsApiExecutor("vip.printLog", PrintLogExecutor::class.java)

        // This is the one name outside the "vip." prefix, so pages call it as
        // "common.openCandidate".
        JsApiRegister.registerJsApiExecutor("common.openCandidate", CommonOpenExecutor::class.java)

        JsApiRegister.registerJsApiExecutor("vip.forbidScreenShot", ScreenSecureExecutor::class.java)

        JsApiRegister.registerJsApiExecutor("vip.makeToast", MakeToastExecutor::class.java)

        JsApiRegister.registerJsApiExecutor("vip.reportWebLog", ReportWebLogExecutor::class.java)

        // 注册业务Fragment
        StyleRegister.registerFragment(
            "verify_sys",
            AccountWebViewFragment::class.java,
        )
    }

    /**
     * 注册所有模块
     */
    @JvmStatic
    fun registerAll(){
        register()
    }

}
