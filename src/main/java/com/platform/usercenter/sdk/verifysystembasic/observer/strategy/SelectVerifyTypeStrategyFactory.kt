/*
 * Picks the IStrategyType for the current session from the operateType in the session's business
 * parameter config. "VERIFY_TYPE" yields a VerifyStrategy and "COMPLETE_TYPE" a CompleteStrategy,
 * each built from the same six collaborators passed through unchanged. Any other value, or a
 * missing config, yields null.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

import android.os.Messenger
import androidx.fragment.app.Fragment
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import java.lang.ref.SoftReference

object SelectVerifyTypeStrategyFactory {
    fun createStrategy(
        hostFragment: Fragment,
        messenger: Messenger?,
        webViewObserver: WebViewObserver,
        verifySysBasicViewModel: VerifySysBasicViewModel,
        sessionViewModel: SessionViewModel,
        captchaObserver: VerifyCaptchaObserver?
    ): IStrategyType? {
        // The fragment is read back at once; if get() returns null, the let calls below produce
        // null instead of a strategy.
        val fragmentRef = SoftReference(hostFragment)
        val fragment = fragmentRef.get()
        val paramConfig = sessionViewModel.businessParamConfig
        // A null config gives a null operateType, which matches neither string and reaches the
        // null branch.
        val operateType = paramConfig?.operateType

        return when (operateType) {
            "VERIFY_TYPE" -> {
                fragment?.let { VerifyStrategy(it, messenger, webViewObserver, verifySysBasicViewModel, sessionViewModel, captchaObserver) }
            }
            "COMPLETE_TYPE" -> {
                fragment?.let { CompleteStrategy(it, messenger, webViewObserver, verifySysBasicViewModel, sessionViewModel, captchaObserver)}
            }
            else -> {
                null
            }
        }
    }
}
