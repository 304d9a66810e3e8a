/*
 * Runs the "verify" step of the verification flow. It fetches the verification client config with
 * the business parameters, session tokens and the app's version code, then observes the LiveData
 * on the fragment's lifecycle. On success, a ticket number ends the flow with that ticket sent
 * through the Messenger. Otherwise the face provider type is stored and the verification URL opens
 * in the web view, or a failure result is sent. Errors follow the same pattern as
 * CompleteStrategy, plus a toast for code 11207. When no captcha code was given, success handling
 * waits 2200 ms on the main looper.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast

class VerifyStrategy(
    private val mHostFragment: Fragment,
    private val mMessenger: Messenger?,
    private val mWebViewObserver: WebViewObserver,
    private val mVerifySysBasicViewModel: VerifySysBasicViewModel,
    private val mSessionViewModel: SessionViewModel,
    private val mCaptchaObserver: VerifyCaptchaObserver?,
) : IStrategyType {

    /**
     * Assigned in the observer callback before the postDelayed call that uses it; no other method
     * reads it.
     */
    private lateinit var mHandler: Handler

    /**
     * Returns without a request or result when businessParamConfig is null.
     */
    private fun requestVerify(captchaCode: String?, defaultToDeviceProtectedStorage: Boolean) {
        val paramConfig = mSessionViewModel.businessParamConfig ?: return
        // requireContext() needs the fragment to be attached and throws IllegalStateException
        // otherwise.
        mVerifySysBasicViewModel.fetchVerifyClientConfig(
            paramConfig.mk,
            paramConfig.MS,
            paramConfig.appId,
            paramConfig.businessId,
            AuthenticateUtil.getSessionToken(),
            paramConfig.ssoId,
            paramConfig.userToken,
            paramConfig.processToken,
            captchaCode,
            mSessionViewModel.sessionToken,
            ApkInfoHelper.getVersionCode(mHostFragment.requireContext()).toString()
        ).observe(mHostFragment) { resource ->
            val captchaEmpty = TextUtils.isEmpty(captchaCode)
            // A fresh main-looper handler is created on every emission, including loading and
            // error ones.
            mHandler = Handler(Looper.getMainLooper())

            when (resource.status) {
                Status.SUCCESS -> {
                    mSessionViewModel.resultLiveData.setValue(
                        VerifySysProgressBean.create(R.string.verify_sys_check_env_safe_str,
                            captchaEmpty, true, "show_check_type")
                    )
                    // Example: on the first request captchaCode is null, so captchaEmpty is true
                    // and the ticket/URL handling runs 2200 ms later. After a captcha answer,
                    // captchaEmpty is false and it runs at once.
                    if (captchaEmpty) {
                        mHandler.postDelayed({
                            // return@postDelayed leaves only the delayed lambda, so
                            // handleVerifyResult is skipped once a ticket has been sent.
                            if (handleTicketPass(mMessenger, paramConfig, resource)) return@postDelayed
                            handleVerifyResult(mMessenger, paramConfig, resource)
                        }, 2200L)
                    } else {
                        // return@observe ends this emission's callback after a ticket has been
                        // sent.
                        if (handleTicketPass(mMessenger, paramConfig, resource)) return@observe
                        handleVerifyResult(mMessenger, paramConfig, resource)
                    }
                }

                Status.ERROR -> {
                    UCLogUtil.i("VerifySysMainFragment", "code=${resource.code}\t message = ${resource.message}")
                    // Code 1117001 gives the high-risk label; any other error code gives the
                    // safe-environment label.
                    val labelResId =
                        if (resource.code == 1117001) R.string.verify_sys_check_env_high_risk_str else R.string.verify_sys_check_env_safe_str
                    mSessionViewModel.resultLiveData.setValue(
                        VerifySysProgressBean.create(
                            labelResId,
                            captchaEmpty,
                            true,
                            "show_check_type"
                        )
                    )
                    when (resource.code) {
                        11205 -> {
                            UCLogUtil.i(
                                "VerifySysMainFragment",
                                "startCaptcha defaultToDeviceProtectedStorage = $defaultToDeviceProtectedStorage"
                            )
                            // If data is not a VerifyConfigBean.Result, the captcha HTML passed is
                            // null; with a null observer nothing is shown and no result is sent.
                            mCaptchaObserver?.showCaptchaWithStorageOption(
                                (resource.data as? VerifyConfigBean.Result)?.errorData?.captchaHtml,
                                defaultToDeviceProtectedStorage
                            )
                        }

                        else -> {
                            // Code 11207 also shows the server message as a toast before the
                            // result is sent; every other code goes straight to the result.
                            if (resource.code == 11207) {
                                CustomToast.showToast(
                                    mHostFragment.requireContext(),
                                    resource.message
                                )
                            }
                            SendMsgUtil.sendVerifyResult(
                                mMessenger,
                                InnerVerifyResultData(resource.code.toString(), resource.message),
                                paramConfig.businessId,
                                paramConfig.requestCode,
                                paramConfig.operateType
                            )
                            finishHostActivity()
                        }
                    }
                }

                // Loading emissions only create the handler and change nothing else.
                Status.LOADING -> {
                }

                else -> { UCLogUtil.i("VerifySysMainFragment", "else code=${resource.code}\t message = ${resource.message}") }
            }
        }
    }

    /**
     * Called only when handleTicketPass found no ticket.
     */
    private fun handleVerifyResult(
        messenger: Messenger?,
        paramConfig: VerifyBusinessParamConfig,
        resource: Resource<*>
    ) {
        // The face provider type is stored before the URL check, so it is set even when a failure
        // result follows.
        applyFaceProviderType(resource)
        val verificationUrl = (resource.data as? VerifyConfigBean.Result)?.verificationUrl
        if (!TextUtils.isEmpty(verificationUrl)) {
            mWebViewObserver.startWebView(verificationUrl)
        } else {
            UCLogUtil.i("VerifySysMainFragment", "verificationUrl is null or empty")
            // Without a URL the outcome is the fixed VERIFY_RESULT_CODE_FAILED code, not the
            // server's code.
            SendMsgUtil.sendVerifyResult(
                messenger,
                InnerVerifyResultData("VERIFY_RESULT_CODE_FAILED", resource.message),
                paramConfig.businessId,
                paramConfig.requestCode,
                paramConfig.operateType
            )
            finishHostActivity()
        }
    }

    private fun finishHostActivity() {
        // Finishes only while the fragment is attached to an activity.
        if (mHostFragment.isAdded) {
            mHostFragment.activity?.finish()
        }
    }

    private fun applyFaceProviderType(resource: Resource<*>) {
        // Passes null when data is not a VerifyConfigBean.Result or the field is missing.
        AuthenticateUtil.setAppCode((resource.data as? VerifyConfigBean.Result)?.faceProviderType)
    }

    /**
     * Returns true after sending the server code, message and ticket number and finishing the host
     * activity; false means no ticket was present and the caller continues with
     * handleVerifyResult.
     */
    private fun handleTicketPass(messenger: Messenger?, paramConfig: VerifyBusinessParamConfig, resource: Resource<*>):Boolean {
        if (!TextUtils.isEmpty((resource.data as? VerifyConfigBean.Result)?.ticketNo)) {
            UCLogUtil.i("VerifySysMainFragment", "can pass verify")
            SendMsgUtil.sendVerifyResult(
                messenger,
                InnerVerifyResultData(
                    resource.code.toString(),
                    resource.message,
                    InnerVerifyResultData.Data((resource.data as? VerifyConfigBean.Result)?.ticketNo)
                ),
                paramConfig.businessId,
                paramConfig.requestCode,
                paramConfig.operateType
            )
            finishHostActivity()
            return true
        }
        return false
    }

    /**
     * Entry point from IStrategyType; a captcha retry calls it again with the entered code and the
     * same storage option.
     */
    override fun doVerifySysWork(captchaCode: String?, defaultToDeviceProtectedStorage: Boolean) {
        requestVerify(captchaCode,defaultToDeviceProtectedStorage)
    }
}
