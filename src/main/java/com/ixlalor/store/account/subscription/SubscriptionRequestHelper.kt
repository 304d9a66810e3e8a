/*
 * Builds the request body for an activity subscription. It first asks the risk-control service for
 * a device fingerprint, wraps that callback in a one-shot Observable, and then assembles the body
 * on a Schedulers.io() thread. The body carries the event code, the store view code and a
 * partakeData map. That map holds the fingerprint code and token plus signed headers for the
 * target POST url. Nothing is requested until the caller subscribes.
 */
package com.ixlalor.store.account.subscription

import android.content.Context
import android.os.Build
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.tools.ContextGetterUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.SecKitHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object SubscriptionRequestHelper {

    fun buildSubscriptionRequest(
        context: Context?,
        eventCode: String
    ): Observable<RequestBody> {
        // If context is null, the one from ContextGetterUtils is used. buildPartakeData also
        // accepts null and then sends empty headers.
        val appContext = context ?: ContextGetterUtils.getContext()
        // The fingerprint callback may arrive on any thread, so observeOn moves body building onto
        // Schedulers.io().
        return deviceFingerprintOnce()
            .observeOn(Schedulers.io())
            .map { (code, token) ->
                buildRequestBody(appContext, eventCode, code to token)
            }
    }

    // Emits a single (code, token) pair from the risk-control fingerprint, token empty on failure
    private fun deviceFingerprintOnce() = Observable.create<Pair<Int, String>> { emitter ->
        requestFingerprint(emitter)
    }

    private fun requestFingerprint(emitter: ObservableEmitter<Pair<Int, String>>) {
        AppServiceHelper.registerDeviceFingerprint(object : StoreRiskTokenCallBack {
            override fun onResultFail(code: Int) {
                // The isDisposed check drops a callback that arrives after the subscriber has
                // disposed. A failure still emits a pair with an empty token rather than an error,
                // so the request goes ahead.
                if (!emitter.isDisposed) {
                    emitter.onNext(code to "")
                    emitter.onComplete()
                }
            }

            override fun onResultSuccess(code: Int, isOnlineData: Boolean, token: String) {
                if (!emitter.isDisposed) {
                    emitter.onNext(code to token)
                    emitter.onComplete()
                }
            }
        })
    }

    private fun buildRequestBody(
        context: Context?,
        eventCode: String,
        fingerprint: Pair<Int, String>
    ): RequestBody {
        val (code, token) = fingerprint
        val partakeData = buildPartakeData(context, code, token)
        // A null store view code is sent as an empty string.
        val storeViewCode = AppServiceHelper.getStoreViewCode() ?: ""
        return AppServiceHelper.createParameters(
            "eventCode" to eventCode,
            "partakeData" to partakeData,
            "storeViewCode" to storeViewCode
        )
    }

    // Risk-control payload: device fingerprint data plus the signed headers of the target request
    private fun buildPartakeData(
        context: Context?,
        constCode: Int,
        constToken: String
    ): Map<String, Any?> {
        val storeViewCode = AppServiceHelper.getStoreViewCode() ?: ""
        // This is plain concatenation, so the base url needs a trailing slash for the path to join
        // correctly.
        val url = AppServiceHelper.getBaseUrl() + "api/rest/amp/partake/activity/engine"
        // Without a context, no signing is done and the headers are an empty map.
        val requestHeaders = context?.let {
            SecKitHelper.sign(
                it, "POST", url, mapOf("Content-Type" to "application/json;charset=UTF-8")
            )
        } ?: hashMapOf()

        // When fingerprinting failed, constToken is empty and constCode carries the failure code.
        val andesRisk = hashMapOf(
            "client" to "OppoPlusShop",
            "storeViewCode" to storeViewCode,
            "event" to "OneplusSubscribe",
            "osVersion" to Build.VERSION.RELEASE.orEmpty(),
            "clientVersion" to AppServiceHelper.getVersionName(),
            "constToken" to constToken,
            "constCode" to constCode,
            "source" to "1",
            "queryExt" to hashMapOf(
                "clientType" to "1",
                "businessType" to "OneplusSubscribe",
                "entrance" to "mall"
            )
        )

        val frontEndRisk = hashMapOf(
            "url" to url,
            "httpMethod" to "POST",
            "headers" to requestHeaders
        )

        // storeViewCode is read again here, so it appears both inside partakeData and at the top
        // level of the body.
        return hashMapOf(
            "storeViewCode" to storeViewCode,
            "andesRisk" to andesRisk,
            "frontEndRisk" to frontEndRisk
        )
    }
}
