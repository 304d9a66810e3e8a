/*
 * Runs one verification flow for a host fragment. When the host is created, it builds a captcha
 * helper, asks a strategy factory for the verify strategy, and listens for captcha outcomes posted
 * under the "verify_captcha_result" fragment-result key. startVerifyWork runs the strategy with an
 * empty captcha code. A later solved captcha runs the strategy again with the returned code, while
 * a failed or cancelled captcha sends a failure result through the messenger and closes the host
 * activity. The strategy is only set in onCreate, so calls before that do nothing.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.os.Messenger
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.observer.strategy.IStrategyType
import com.platform.usercenter.sdk.verifysystembasic.observer.strategy.SelectVerifyTypeStrategyFactory
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil

internal class SelectActionTypeObserver(
    private val mHostFragment: Fragment,
    private val mMessenger: Messenger?,
    private val mWebViewObserver: WebViewObserver,
    private val mVerifySysBasicViewModel: VerifySysBasicViewModel,
    private val mSessionViewModel: SessionViewModel,
    private val defaultToDeviceProtectedStorage: Boolean
) : DefaultLifecycleObserver {

    private var strategy: IStrategyType? = null
    /**
     * Lateinit and assigned in onCreate; it is handed to the strategy factory, so the strategy and
     * this listener share the helper that posts captcha results.
     */
    private lateinit var mVerifyCaptchaObserver: VerifyCaptchaObserver

    private fun finishHostActivity() {
        // Only finishes while the fragment is added to an activity.
        if (mHostFragment.isAdded) {
            mHostFragment.activity?.finish()
        }
    }

    private fun registerCaptchaResultListener() {
        // parentFragmentManager throws when the fragment is not attached, so registration is
        // skipped with a warning and no captcha result will be handled.
        val fragmentManager = if (mHostFragment.isAdded) {
            mHostFragment.parentFragmentManager
        } else {
            UCLogUtil.w("SelectActionTypeObserver", "mHostFragment is not add")
            return
        }

        // Bound to the host fragment as lifecycle owner, so results are delivered only while it is
        // at least started, and the listener is removed when it is destroyed.
        fragmentManager.setFragmentResultListener(
            "verify_captcha_result",
            mHostFragment
        ) { _, resultData ->
            val captchaCode = resultData.getString("verify_captcha_result", "")
            strategy?.let {
                UCLogUtil.i("SelectActionTypeObserver", "doVerifySysWork start for captchaCode")
                // Both checks ignore case; "captcha_fail" and the cancel reason are the failure
                // values VerifyCaptchaObserver posts, and any other value, including the empty
                // default, is passed on as a captcha code.
                if ("captcha_fail".equals(captchaCode, true)) {
                    UCLogUtil.i("SelectActionTypeObserver", "doVerifySysWork start for captchaCode fail return ")
                    sendFailureResult()
                    finishHostActivity()
                } else if ("CAPTCHA_VERIFY_FAIL_REASON_CANCLE".equals(captchaCode, true)) {
                    UCLogUtil.i("SelectActionTypeObserver", "doVerifySysWork start for captchaCode fail KEY_CAPTCHA_VERIFY_FAIL_REASON_CANCLE ")
                    sendFailureResult()
                    finishHostActivity()
                } else {
                    it.doVerifySysWork(captchaCode, defaultToDeviceProtectedStorage)
                }
            }
        }
    }

    /**
     * Nothing is sent when the session has no businessParamConfig; the result holds only a Data
     * whose boolean is true, routed by the config's business id, request code and operate type.
     */
    private fun sendFailureResult() {
        val businessParamConfig = mSessionViewModel.businessParamConfig
        if (businessParamConfig != null) {
            val data = InnerVerifyResultData(null, null, InnerVerifyResultData.Data(null, true))
            SendMsgUtil.sendVerifyResult(
                mMessenger,
                data,
                businessParamConfig.businessId,
                businessParamConfig.requestCode,
                businessParamConfig.operateType
            )
        }
    }

    /**
     * Does nothing until onCreate has set the strategy; unlike the listener, it passes an empty
     * captcha code.
     */
    fun startVerifyWork() {
        strategy?.let {
            UCLogUtil.i("SelectActionTypeObserver", "doVerifySysWork start and defaultToDeviceProtectedStorage=$defaultToDeviceProtectedStorage")
            it.doVerifySysWork("", defaultToDeviceProtectedStorage)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A new helper is tied to the host fragment's lifecycle so it can post captcha results
        // when the fragment resumes.
        mVerifyCaptchaObserver = VerifyCaptchaObserver(mHostFragment)
        mHostFragment.lifecycle.addObserver(mVerifyCaptchaObserver)

        strategy = SelectVerifyTypeStrategyFactory.createStrategy(
            mHostFragment,
            mMessenger,
            mWebViewObserver,
            mVerifySysBasicViewModel,
            mSessionViewModel,
            mVerifyCaptchaObserver
        )
        registerCaptchaResultListener()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }
}
