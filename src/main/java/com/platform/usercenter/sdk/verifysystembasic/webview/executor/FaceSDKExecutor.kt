/*
 * Lets a web page start face verification. handleJsApi reads the face-check parameters from the
 * call's JSON, requires all seven to be present, then starts TeFaceVerifyWrapper and forwards its
 * outcome to the page. Every reply goes through invokeSuccess as a code/msg pair built by
 * buildResultJson, so the page must tell success from failure by the code, not by the callback
 * kind. The hosting activity's orientation is passed to the verifier as isLandscape.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.content.Context
import android.content.res.Configuration
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.score.SecurityExecutor
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.usercenter.tefaceverify.TeFaceVerifyWrapper
import org.json.JSONObject

/**
 * 用于WEB 页面调用安全段人脸识别
 */
@JsApi(method = "call_face_task", product = "verify_sys")
@SecurityExecutor(
    permissionType = 3,
    score = 60
)
class FaceSDKExecutor : BaseJsApiExecutor() {
    /**
     * Shapes each reply to the page as {"code": code, "msg": msg}.
     */
    private fun buildResultJson(code: String, msg: String): JSONObject {
        val result = JSONObject()
        result.put("code", code)
        result.put("msg", msg)
        return result
    }

    /**
     * Any orientation other than portrait, including undefined or square, counts as landscape. If
     * the configuration can't be read, the error is logged and the answer is true.
     */
    fun isLandscape(context: Context): Boolean {
        return try {
            context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            UCLogUtil.logThrowable("FaceSDKExecutor", e)
            true
        }
    }

    override fun handleJsApi(
        fragment: IJsApiFragment,
        apiArguments: JsApiObject?,
        callback: IJsApiCallback?
    ) {
        UCLogUtil.logInfo("FaceSDKExecutor", "FaceSDKExecutor done setResult")
        try {
            // A missing argument object leaves every field below null, and the presence check
            // turns that into the input-error reply.
            val argumentJsonObject: JSONObject? = apiArguments?.toJSONObject()
            UCLogUtil.logDebug("FaceSDKExecutor", "argumentJsonObject is null:${argumentJsonObject == null}")
            // Verification runs only when AuthenticateUtil reports this app code; for any other
            // code the method ends after its log lines.
            if (AuthenticateUtil.getAppCode() == "TENCENT_YUN") {
                val tencentFaceVerifyParam = TeFaceVerifyWrapper.TencentFaceVerifyParam()
                tencentFaceVerifyParam.faceId = argumentJsonObject?.optString("faceId")
                // The page sends this value as orderNo, and it is stored as agreementNo.
                tencentFaceVerifyParam.agreementNo = argumentJsonObject?.optString("orderNo")
                tencentFaceVerifyParam.openApiAppId = argumentJsonObject?.optString("wbAppId")
                tencentFaceVerifyParam.openApiNonce = argumentJsonObject?.optString("nonce")
                tencentFaceVerifyParam.openApiUserId = argumentJsonObject?.optString("userId")
                tencentFaceVerifyParam.openApiSign = argumentJsonObject?.optString("sdkSign")
                tencentFaceVerifyParam.keyLicence =
                    argumentJsonObject?.optString("keyLicence")
                tencentFaceVerifyParam.isLandscape = isLandscape(fragment.activity)

                // optString gives an empty string for a missing key, so isNullOrEmpty catches both
                // a null argument object and absent keys. For example, a call without sdkSign gets
                // code 9999 with INPUT_DATA_ERROR.
                if (tencentFaceVerifyParam.faceId.isNullOrEmpty() ||
                    tencentFaceVerifyParam.agreementNo.isNullOrEmpty() ||
                    tencentFaceVerifyParam.openApiAppId.isNullOrEmpty() ||
                    tencentFaceVerifyParam.openApiNonce.isNullOrEmpty() ||
                    tencentFaceVerifyParam.openApiUserId.isNullOrEmpty() ||
                    tencentFaceVerifyParam.openApiSign.isNullOrEmpty() ||
                    tencentFaceVerifyParam.keyLicence.isNullOrEmpty()
                ) {
                    invokeSuccess(callback, buildResultJson("9999", "INPUT_DATA_ERROR"))
                    return
                }
                // The verify result arrives later through LiveData, not as a return value.
                val liveData = TeFaceVerifyWrapper.startFaceVerify(fragment.activity, tencentFaceVerifyParam)
                // With the activity as lifecycle owner, results are delivered only while it is at
                // least started, and observation ends when it is destroyed. Each emitted value
                // sends one more reply to the page.
                liveData.observe(fragment.activity) { verifyResult ->
                    invokeSuccess(callback, buildResultJson(verifyResult.code!!, verifyResult.msg!!))
                }
            }
        } catch (e: Exception) {
            UCLogUtil.logError("FaceSDKExecutor", "FaceSDKExecutor:$e")
        }
    }
}
