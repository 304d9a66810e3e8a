/*
 * Runs the "complete" step of the verification flow for a host fragment. It reads the business
 * parameters from the session view model, asks VerifySysBasicViewModel for completion info and
 * observes the returned LiveData on the fragment's lifecycle. Each success or error first posts a
 * progress label to the session's resultLiveData. It then opens a web page, shows a captcha, or
 * sends a result through the Messenger and finishes the host activity. A captcha answer comes back
 * in through doVerifySysWork with the entered code, which repeats the same request.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

import android.os.Messenger
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyCompleteBean
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * The fragment is both the lifecycle owner for observing the request and the source of the
 * activity that gets finished; the Messenger and captcha observer may be null.
 */
class CompleteStrategy(
    private val mHostFragment: Fragment,
    private val mMessenger: Messenger?,
    private val mWebViewObserver: WebViewObserver,
    private val mVerifySysBasicViewModel: VerifySysBasicViewModel,
    private val mSessionViewModel: SessionViewModel,
    private val mCaptchaObserver: VerifyCaptchaObserver?,
) : IStrategyType{

    /**
     * Returns without sending any request or result when businessParamConfig is null. Otherwise
     * every emission of the returned LiveData runs the callback below.
     */
    private fun requestComplete(captchaCode: String?, defaultToDeviceProtectedStorage: Boolean) {
        val paramConfig = mSessionViewModel.businessParamConfig ?: return
        mVerifySysBasicViewModel.completeVerifyInfo(
            paramConfig.mk,
            paramConfig.MS,
            paramConfig.appId,
            paramConfig.businessId,
            paramConfig.deviceId,
            paramConfig.userToken,
            paramConfig.processToken,
            captchaCode,
            mSessionViewModel.sessionToken
        ).observe(mHostFragment) { resource ->
            val captchaEmpty = TextUtils.isEmpty(captchaCode)
            // Only SUCCESS and ERROR act; any other status, such as loading, falls into the empty
            // branch and changes nothing.
            when (resource.status) {
                Status.SUCCESS -> {
                    // On success the label is always the safe-environment string; the progress
                    // bean is posted before the result is handled, so observers see it even if the
                    // activity finishes right after.
                    mSessionViewModel.resultLiveData.setValue(VerifySysProgressBean.create(R.string.verify_sys_check_env_safe_str, captchaEmpty, true, "show_check_type"))
                    handleCompleteResult(paramConfig, resource)
                }
                Status.ERROR -> {
                    UCLogUtil.i(
                        "VerifySysMainFragment",
                        "code=" + resource.code + "\t message = " + resource.message
                    )
                    // Code 1117001 selects the high-risk label; every other error code shows the
                    // safe-environment label.
                    mSessionViewModel.resultLiveData.setValue(
                        VerifySysProgressBean.create(
                            if (resource.code == 1117001) R.string.verify_sys_check_env_high_risk_str else R.string.verify_sys_check_env_safe_str, captchaEmpty, true, "show_check_type"
                        )
                    )
                    when (resource.code) {
                        // Code 11205 keeps the activity open and passes the captcha HTML and
                        // storage option to the captcha observer; with a null observer nothing
                        // further happens and no result is sent.
                        11205 -> {
                            mCaptchaObserver?.showCaptchaWithStorageOption(
                                resource.data?.errorData?.captchaHtml,
                                defaultToDeviceProtectedStorage
                            )
                        }
                        else -> {
                            // Any other error code is turned into a string result code with the
                            // server message, e.g. code 500 becomes "500".
                            SendMsgUtil.sendVerifyResult(mMessenger, InnerVerifyResultData(resource.code.toString(), resource.message), paramConfig.businessId, paramConfig.requestCode, paramConfig.operateType)
                            finishHostActivity()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun handleCompleteResult(
        paramConfig: VerifyBusinessParamConfig,
        resource: Resource<*>
    ) {
        // If data is not a VerifyCompleteBean.Result the cast gives null, so the URL counts as
        // empty and the else branch runs.
        val completeUrl = (resource.data as? VerifyCompleteBean.Result)?.verificationUrl
        if (!TextUtils.isEmpty(completeUrl)) {
            mWebViewObserver.startWebView(completeUrl)
        } else {
            UCLogUtil.i("CompleteStrategy", "completeUrl is null or empty")
            val hasComplete = !TextUtils.isEmpty((resource.data as? VerifyCompleteBean.Result)?.completeExistCode)
            UCLogUtil.i("CompleteStrategy", "hasComplete:$hasComplete")

            // Example: no URL and completeExistCode "A1" gives COMPLETE_RESULT_CODE_EXIST; no URL
            // and an empty or missing completeExistCode gives COMPLETE_RESULT_CODE_SUCCESS.
            var verifyResultCode = "COMPLETE_RESULT_CODE_SUCCESS"
            if (hasComplete) {
                verifyResultCode = "COMPLETE_RESULT_CODE_EXIST"
            }
            SendMsgUtil.sendVerifyResult(
                mMessenger,
                InnerVerifyResultData(verifyResultCode, resource.message),
                paramConfig.businessId,
                paramConfig.requestCode,
                paramConfig.operateType
            )
            finishHostActivity()
        }
    }

    private fun finishHostActivity() {
        // Finishes only while the fragment is attached to an activity; when detached, the call
        // does nothing.
        if (mHostFragment.isAdded) {
            mHostFragment.activity?.finish()
        }
    }

    /**
     * Entry point from IStrategyType; captchaCode is null or empty on the first request and holds
     * the user's answer on a captcha retry.
     */
    override fun doVerifySysWork(captchaCode: String?, defaultToDeviceProtectedStorage: Boolean) {
        requestComplete(captchaCode,defaultToDeviceProtectedStorage)
    }
}
