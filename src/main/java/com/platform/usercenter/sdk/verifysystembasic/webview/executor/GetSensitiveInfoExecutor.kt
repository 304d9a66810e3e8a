/*
 * Answers get_sensitive_info by returning device identifiers to the web page in one JSON object.
 * The DUID from VerifyAgent is always included, as an empty string when it is null. The IMSI of
 * SIM slots 0 and 1 is added only when the SDK config does not disable sensitive info and
 * TelephonyManagerUtils returns an entity for that slot. Any failure ends in invokeFailed.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.utils.TelephonyManagerUtils
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONException
import org.json.JSONObject

@JsApi(method = "get_sensitive_info", product = "verify_sys")
@SecurityExecutor(
    permissionType = 3,
    score = 60
)
class GetSensitiveInfoExecutor : BaseJsApiExecutor() {
    private val mLogTag = "GetSensitiveInfoExecutor"
    override fun handleJsApi(
        fragment: IJsApiFragment,
        apiArguments: JsApiObject?,
        callback: IJsApiCallback?
    ) {
        UCLogUtil.logInfo(mLogTag, "GetSensitiveInfoExecutor done setResult")
        try {
            val argumentJsonObject: JSONObject? = apiArguments?.toJSONObject()
            // The arguments are only logged; the reply does not depend on them.
            UCLogUtil.logDebug(mLogTag, "argumentJsonObject:${argumentJsonObject}")

            val strResultJson = JSONObject()
            try {
                strResultJson.put("X_Client_DUID", VerifyAgent.getDuid() ?: "")
                // When sensitive info is disabled, the reply holds only X_Client_DUID.
                if (!VerifySdkClient.getInstance().config.isSensitiveInfoDisabled()) {
                    val telEntity = TelephonyManagerUtils.getTelEntity(fragment.activity, 0)
                    // A null entity leaves that slot's key out entirely, while a null IMSI inside
                    // an entity is sent as an empty string.
                    if (telEntity != null) {
                        strResultJson.put("X_Client_IMSI0", telEntity.imsi ?: "")
                    }
                    val telEntity1 = TelephonyManagerUtils.getTelEntity(fragment.activity, 1)
                    if (telEntity1 != null) {
                        strResultJson.put("X_Client_IMSI1", telEntity1.imsi ?: "")
                    }
                }
                invokeSuccess(callback, strResultJson)
            } catch (e: JSONException) {
                // A JSON error fails the call without logging; other exceptions reach the outer
                // catch, which logs before failing.
                invokeFailed(callback)
            }
        } catch (e: Exception) {
            UCLogUtil.logError(mLogTag, "GetSensitiveInfoExecutor:$e")
            invokeFailed(callback)
        }
    }
}
