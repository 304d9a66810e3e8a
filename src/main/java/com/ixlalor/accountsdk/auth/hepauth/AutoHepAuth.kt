/*
 * Requests hep authorization automatically for this app's package through AppRepository and
 * reports the outcome through AccountSDKReceiver. A failed request falls back to ManualAuth with
 * the same account token. A successful but empty response is handled as a cancel. A non-empty
 * response is stored as AppRepository's hep token before the success action runs.
 */
package com.ixlalor.accountsdk.auth.hepauth

import android.content.Context
import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.https.request.RequestParamsUtil
import com.ixlalor.accountsdk.receiver.AccountSDKReceiver

internal class AutoHepAuth : IHepAuth {
    /**
     * 开始认证
     * @param accountToken String
     * @param context Context
     */
    override fun startAuthHep(accountToken: String, context: Context) {
        val data = RequestParamsUtil.HepAuthData(
            context.packageName,
            accountToken,
            true, ""
        )
        AppRepository.getInstance().requestHepAuth(data, object : AccountResult<String> {
            override fun onFailure(code: String?, message: String?) {
                ManualAuth().startAuthHep(accountToken, context)
            }

            override fun onSuccess(data: String?) {
                if (data.isNullOrEmpty()) {
                    AccountSDKReceiver.getInstance().handleHeyAuthCancelAction()
                    return
                }

                // The token is stored before the success action runs, so code handling that action
                // can already read it through getHepToken.
                AppRepository.getInstance().hepToken = data
                AccountSDKReceiver.getInstance().handleHeyAuthSuccessAction()
            }
        })
    }
}
