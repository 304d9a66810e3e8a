/*
 * Answers the applicationIsEnabled web call with one JSON object holding the enabled state of four
 * fixed packages from AuthorizeConstants, each under its own result key. The four lookups run in
 * order against the hosting activity. If any lookup or JSON put throws, the page gets a failure
 * callback and no partial result.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthorizeConstants
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONObject

/**
 * 获取若干三方应用的启用状态信息
 */

@JsApi(method = "applicationIsEnabled", product = "verify_sys")
@SecurityExecutor(
    permissionType = 3,
    score = 60
)
class ApplicationIsEnabledExecutor : BaseJsApiExecutor() {
    override fun handleJsApi(
        fragment: IJsApiFragment,
        apiArguments: JsApiObject?,
        callback: IJsApiCallback?
    ) {
        try {
            // A new object is built for each call, and its key names come from AuthorizeConstants,
            // so the page must read those same keys.
            val result = JSONObject()
            result.put(
                AuthorizeConstants.FOURTH_APP_RESULT_KEY,
                ApkInfoHelper.getAppEnabledState(
                    fragment.activity,
                    AuthorizeConstants.FOURTH_APP_PACKAGE_NAME
                )
            )
            result.put(
                AuthorizeConstants.THIRD_APP_RESULT_KEY,
                ApkInfoHelper.getAppEnabledState(
                    fragment.activity,
                    AuthorizeConstants.THIRD_APP_PACKAGE_NAME
                )
            )
            result.put(
                AuthorizeConstants.FIRST_APP_RESULT_KEY,
                ApkInfoHelper.getAppEnabledState(
                    fragment.activity,
                    AuthorizeConstants.FIRST_APP_PACKAGE_NAME
                )
            )
            result.put(
                AuthorizeConstants.SECOND_APP_RESULT_KEY,
                ApkInfoHelper.getAppEnabledState(
                    fragment.activity,
                    AuthorizeConstants.SECOND_APP_PACKAGE_NAME
                )
            )
            // This is reached only after all four entries are set, so the page sees either all
            // four keys or a failure.
            invokeSuccess(callback, result)
        } catch (ex: Exception) {
            // The failure callback carries no detail, and the exception goes only to the log.
            invokeFailed(callback)
            UCLogUtil.logThrowable("ThirdPartyAuthExecutor", ex)
        }
    }

    companion object {
        
    }
}
