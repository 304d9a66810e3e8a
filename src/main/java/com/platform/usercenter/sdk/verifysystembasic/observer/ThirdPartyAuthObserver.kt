package com.platform.usercenter.sdk.verifysystembasic.observer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.JsApiResponse
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * Third-party authorisation for a verification page, tied to the activity's life cycle. The third-party sign-in
 * services are not part of this app: every request answers the page that the account is not authorised.
 */
class ThirdPartyAuthObserver(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    private var callback: IJsApiCallback? = null

    fun setCallback(callback: IJsApiCallback?) {
        this.callback = callback
    }

    fun startAuth(type: ThirdType, authParam: String?) {
        UCLogUtil.i(TAG, "startAuth $type")
        JsApiResponse.invokeFailed(callback, "$type not authorised")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        callback = null
    }

    companion object {
        private const val TAG = "ThirdPartyAuthObserver"
    }
}
