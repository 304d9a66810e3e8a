/*
 * Shows a captcha dialog built from a JSON page description and relays its outcome to the target
 * fragment's parent FragmentManager. The captcha library reports through a Handler whose callback
 * is this object. handleMessage only stores the result, and onResume later turns it into a
 * fragment result under "verify_captcha_result" and clears it. A success passes the captcha code,
 * the cancel reason passes through unchanged, and any other failure becomes "captcha_fail".
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.sdk.captcha.CaptchaPageResponse
import com.platform.usercenter.sdk.captcha.UCVerifyCaptcha
import com.platform.usercenter.sdk.verifysystembasic.utils.WeakHandler
import com.platform.usercenter.tools.log.UCLogUtil

class VerifyCaptchaObserver constructor(private val mTargetFragment: Fragment?) : DefaultLifecycleObserver, Handler.Callback {

    companion object {
        private val tag: String? = VerifyCaptchaObserver::class.java.canonicalName
    }

    /**
     * Created lazily on the first show call and reused afterwards, with this object as its
     * Handler.Callback.
     */
    private var weakHandler: WeakHandler? = null
    private var captchaResult: UCVerifyCaptcha.UCCaptchaVerifyResult? = null

    fun showCaptcha(captchaHtml: String?) {
        if (weakHandler == null) {
            weakHandler = WeakHandler(this)
        }
        // When fromJson returns null, no dialog is shown and no result is ever posted.
        val entity: CaptchaPageResponse? = CaptchaPageResponse.fromJson(captchaHtml)
        if (entity != null) {
            // mTargetFragment must be non-null and attached here, otherwise the !! or
            // requireContext throws.
            UCVerifyCaptcha.getInstance().startCaptcha(mTargetFragment!!.requireContext(), weakHandler?.getHandler(), entity.dialogSize,
                entity.html, true)
        } else {
            UCLogUtil.e(tag, "captchaHtmlEntity is null check CaptchaHTML content")
        }
    }

    fun showCaptchaWithStorageOption(captchaHtml: String?, defaultToDeviceProtectedStorage: Boolean) {
        if (weakHandler == null) {
            weakHandler = WeakHandler(this)
        }
        val entity: CaptchaPageResponse? = CaptchaPageResponse.fromJson(captchaHtml)
        if (entity != null) {
            // Same flow as showCaptcha, but the storage flag is forwarded to the library.
            UCVerifyCaptcha.getInstance().startCaptchaWithStorageOption(mTargetFragment!!.requireContext(), weakHandler?.getHandler(), entity.dialogSize,
                entity.html, true, defaultToDeviceProtectedStorage)
        } else {
            UCLogUtil.e(tag, "captchaHtmlEntity is null check CaptchaHTML content")
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // 111 carries the captcha verify result
        if (msg.what == 111) {
            // Only the latest result is kept; a second one arriving before the next onResume
            // overwrites the first.
            captchaResult = msg.obj as UCVerifyCaptcha.UCCaptchaVerifyResult
        }
        // Returning false leaves the message unhandled, so the Handler's own handleMessage still
        // runs.
        return false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        weakHandler?.removeCallbacks(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        // A stored result waits for the next onResume, so it is only posted once the host is back
        // in the foreground.
        captchaResult?.let {
            val bundle = Bundle()
            if (it.success) {
                UCLogUtil.i(tag, "mResult is true")
                bundle.putString(
                    "verify_captcha_result",
                    captchaResult?.captchaCode
                )
            } else {
                UCLogUtil.i(tag, "mResult is false")
                var captchaCode: String?
                if ("CAPTCHA_VERIFY_FAIL_REASON_CANCLE".equals(captchaResult?.failReason, true)) {
                    captchaCode = captchaResult?.failReason
                    bundle.putString(
                        "verify_captcha_result",
                        captchaCode
                    )
                } else {
                    captchaCode = "captcha_fail"
                    bundle.putString(
                        "verify_captcha_result",
                        captchaCode
                    )
                }
            }
            mTargetFragment?.parentFragmentManager?.setFragmentResult(
                "verify_captcha_result",
                bundle
            )
            // Cleared so the same result is not posted again on a later resume.
            captchaResult = null
        }
    }
}
