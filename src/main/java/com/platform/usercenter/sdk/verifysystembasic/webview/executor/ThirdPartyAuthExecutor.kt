/*
 * This class handles the "thirdPartyAuth" JS API call from the web page. It reads "type" from the
 * arguments and makes one ThirdPartyAuthObserver tied to the activity's lifecycle. It gives that
 * observer the current callback, then starts auth for the matching ThirdType with that type's
 * fixed parameters. Any exception is reported to the page through invokeFailed.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.sdk.verifysystembasic.observer.ThirdPartyAuthObserver
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthorizeConstants
import com.platform.usercenter.tools.log.UCLogUtil

import org.json.JSONObject

/**
 * 描述：第三方授权登入
 */
@JsApi(method = "thirdPartyAuth", product = "verify_sys")
@SecurityExecutor(permissionType = 3, score = 60)
class ThirdPartyAuthExecutor : BaseJsApiExecutor() {

    /**
     * The observer is made on the first call and reused after that, so it stays bound to the first
     * call's activity. Later calls only replace its callback.
     */
    private var authObserver: ThirdPartyAuthObserver? = null

    override fun handleJsApi(fragment: IJsApiFragment, apiArguments: JsApiObject?,
            callback: IJsApiCallback?) {
        try {
            val param: JSONObject? = apiArguments?.jsonObject
            val platform = param?.optString("type")
            if (authObserver == null) {
                authObserver = ThirdPartyAuthObserver(fragment.activity)
                fragment.activity.lifecycle.addObserver(authObserver!!)
            }
            // The callback is set before startAuth so the result goes to the latest caller, not an
            // earlier one.
            authObserver?.setCallback(callback)
            // A type that matches none of the four constants starts no auth, and this method calls
            // no callback.
            if (platform == AuthorizeConstants.TYPE_KOU_KOU) {
                // 口口
                authObserver!!.startAuth(ThirdType.KOU_KOU, AuthorizeConstants.KOU_KOU_AUTH_PARAM)
            } else if (platform == AuthorizeConstants.TYPE_WEI_XIN) {
                // 微信
                authObserver!!.startAuth(ThirdType.WEI_XIN, AuthorizeConstants.WEI_XIN_AUTH_PARAM)
            } else if (platform == AuthorizeConstants.TYPE_FB) {
                // Facebook
                authObserver!!.startAuth(ThirdType.FB, AuthorizeConstants.FB_AUTH_PARAM)
            } else if (platform == AuthorizeConstants.TYPE_GG) {
                // GG
                authObserver!!.startAuth(ThirdType.GG, AuthorizeConstants.GG_AUTH_PARAM)
            }
        } catch (e: Exception) {
            // Failures here, such as an activity that cannot be reached, go back to the page as a
            // failed call, not as a crash.
            invokeFailed(callback)
            UCLogUtil.error(TAG, e)
        }
    }

    companion object {
        private const val TAG = "ThirdPartyAuthExecutor"
    }
}
