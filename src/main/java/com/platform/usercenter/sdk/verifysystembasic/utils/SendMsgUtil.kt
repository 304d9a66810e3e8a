/*
 * Converts an internal verification result into the public result shape, stores it as JSON in a
 * Bundle and sends it to the caller through a Messenger. sendVerifyResult picks the mapper by
 * operateType, ignoring case: VERIFY_TYPE and TEENAGE_TYPE both go through mapVerifyResult, and
 * COMPLETE_TYPE goes through mapCompleteResult. Both mappers overwrite the code field of the
 * object they are given before copying it, so the caller's InnerVerifyResultData is changed too.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.tools.log.UCLogUtil

object SendMsgUtil {
    private fun mapCompleteResult(
        result: InnerVerifyResultData,
        businessId: String?,
        requestCode: String?
    ): VerifyResultData {
        // A raw "200" and an already mapped success code both become success. Any other code
        // except EXIST maps to cancel when data.cancel is true and to failed otherwise, including
        // when data is null. Completion results never carry a ticket.
        if (result.code == "200" || result.code == "COMPLETE_RESULT_CODE_SUCCESS") {
            result.code = "COMPLETE_RESULT_CODE_SUCCESS"
        } else if (result.code == "COMPLETE_RESULT_CODE_EXIST") {
            result.code = "COMPLETE_RESULT_CODE_EXIST"
        } else {
            result.code = if (result.data?.cancel == true) {
                "COMPLETE_RESULT_CODE_CANCEL"
            } else {
                "COMPLETE_RESULT_CODE_FAILED"
            }
        }
        return VerifyResultData(result.code, result.msg, null, businessId, requestCode)
    }

    private fun mapVerifyResult(
        data: InnerVerifyResultData,
        businessId: String?,
        requestCode: String?
    ): VerifyResultData {
        // Success depends only on a non-empty ticket, not on the incoming code: code "500" with
        // ticket "t1" still maps to VERIFY_RESULT_CODE_SUCCESS.
        if (!TextUtils.isEmpty(data.data?.ticket)) {
            data.code = "VERIFY_RESULT_CODE_SUCCESS"
        } else {
            data.code = if (data.data?.cancel == true) {
                "VERIFY_RESULT_CODE_CANCEL"
            } else {
                "VERIFY_RESULT_CODE_FAILED"
            }
        }

        return VerifyResultData(data.code, data.msg, data.data?.ticket, businessId, requestCode)
    }

    fun sendVerifyResult(
        messenger: Messenger?,
        verifyResultData: InnerVerifyResultData?,
        businessId: String?,
        requestCode: String?,
        operateType: String?
    ) {
        if (messenger == null) return
        val msg: Message = Message.obtain()
        // With a null result the Message goes out with no Bundle. With an unmatched operateType
        // the mapped value is null and is still passed to JsonUtils.toJson.
        if (verifyResultData != null) {
            val maxVerifyResultData: VerifyResultData? =
                when {
                    "VERIFY_TYPE".equals(operateType, true) -> mapVerifyResult(
                        verifyResultData,
                        businessId,
                        requestCode
                    )

                    "COMPLETE_TYPE".equals(operateType, true) -> mapCompleteResult(
                        verifyResultData,
                        businessId,
                        requestCode
                    )

                    "TEENAGE_TYPE".equals(operateType, true) -> mapVerifyResult(
                        verifyResultData,
                        businessId,
                        requestCode
                    )
                    else -> null
                }
            val bundle = Bundle()
            bundle.putString(
                "KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT",
                JsonUtils.toJson(maxVerifyResultData)
            )
            msg.data = bundle
        }
        // A RemoteException is only logged, so the caller gets no sign that delivery failed.
        try {
            UCLogUtil.logMessage(WebViewObserver.TAG, "send verify result msg")
            messenger.send(msg)
        } catch (e: RemoteException) {
            UCLogUtil.logException(WebViewObserver.TAG, e)
        }
    }

}
