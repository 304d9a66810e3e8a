/*
 * Lets a web page pick or look up a country. handleJsApi opens SelectCountryH5ContainerFragment
 * with the flags from the call and waits for it to post a fragment result under
 * COUNTRY_CALLBACK_KEY. The listener turns that result into the page's answer, either a failure
 * with the given code and message or a country built by sendCountry, and then removes the
 * container fragment. The fragment tag links the steps: an earlier instance is removed in the same
 * transaction that adds the new one, and the listener finds the instance to remove by that tag.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.os.Bundle
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.sdk.verifysystembasic.data.Country
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONException
import org.json.JSONObject

@JsApi(method = "getCountryCallingCode", product = "verify_sys")
@SecurityExecutor(
    permissionType = 3,
    score = 60
)
class GetSupportCountryExecutor : BaseJsApiExecutor() {
    /**
     * Sends name, language and mobilePrefix as a JSON object, and does nothing when country is
     * null.
     */
    private fun sendCountry(country: Country?, iJsApiCallback: IJsApiCallback) {
        country?.let {
            JSONObject().let { jsonObject ->
                try {
                    jsonObject.put("name", it.name)
                    jsonObject.put("language", it.language)
                    jsonObject.put("mobilePrefix", it.mobilePrefix)
                    invokeSuccess(iJsApiCallback, jsonObject)
                } catch (e: JSONException) {
                    invokeFailed(iJsApiCallback)
                }
            }
        }
    }

    override fun handleJsApi(
        iUwsFragmentInterface: IJsApiFragment,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        val json = apiArguments.toJSONObject()
        UCLogUtil.logInfo(SELECT_COUNTRY_FRAGMENT_TAG, "GetSupportCountryExecutor done setResult ")
        // optBoolean returns false for an absent key, so any flag the page leaves out reaches the
        // fragment as false.
        val openCountryListPage = json.optBoolean("openCountryListPage")
        val getCountryByArea = json.optBoolean("getCountryByArea")
        val isLauncherPageInModal = json.optBoolean("isLauncherPageInModal")
        val jsArea = json.optString("jsArea")
        val fmgr = iUwsFragmentInterface.activity.supportFragmentManager
        val fragment = fmgr.findFragmentByTag(SELECT_COUNTRY_FRAGMENT_TAG)

        // The leftover instance is removed in the same transaction that adds the new one, so the
        // two never sit side by side under the same tag.
        val trans = if (fragment != null) {
            fmgr.beginTransaction().remove(fragment)
        } else {
            fmgr.beginTransaction()
        }

        val heyTapWebDialogFragmentArgs = Bundle()
        heyTapWebDialogFragmentArgs.putBoolean("openCountryListPage", openCountryListPage)
        heyTapWebDialogFragmentArgs.putBoolean("getCountryByArea", getCountryByArea)
        heyTapWebDialogFragmentArgs.putBoolean("isLauncherPageInModal", isLauncherPageInModal)
        heyTapWebDialogFragmentArgs.putString("jsArea", jsArea)
        val heyTapWebDialogFragment = SelectCountryH5ContainerFragment()
        heyTapWebDialogFragment.arguments = heyTapWebDialogFragmentArgs
        // The fragment is added without a container view id. commitAllowingStateLoss lets the
        // commit proceed even after the activity has saved its state.
        trans.add(heyTapWebDialogFragment, SELECT_COUNTRY_FRAGMENT_TAG)
        trans.commitAllowingStateLoss()

        // The listener is tied to the activity's lifecycle and fires only while it is at least
        // started. A later call registers a new listener for the same key, which replaces this
        // one.
        fmgr.setFragmentResultListener(COUNTRY_CALLBACK_KEY, iUwsFragmentInterface.activity) { _, result ->
            val country = result.getParcelable<Country>(RESULT_COUNTRY)
            val code = result.getInt(CODE)
            val errorMessage = result.getString(ERROR_MESSAGE)
            // A non-zero code means failure. A result bundle without a code reads as 0 and is
            // treated as success.
            if (code != 0) {
                invokeFailed(callback, code, errorMessage)
            } else {
                sendCountry(country, callback)
            }
            // The fragment is found again by its tag, not through the instance created above.
            val fragment = fmgr.findFragmentByTag(SELECT_COUNTRY_FRAGMENT_TAG)!!
            if (fragment.isAdded) {
                fmgr.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val SELECT_COUNTRY_FRAGMENT_TAG = "SelectCountryH5ContainerFragment"
        private const val COUNTRY_CALLBACK_KEY = "COUNTRY_CALLBACK_KEY"
        private const val RESULT_COUNTRY = "COUNTRY_CALLBACK_KEY"
        private const val CODE = "code"
        private const val ERROR_MESSAGE = "message"
    }

}
