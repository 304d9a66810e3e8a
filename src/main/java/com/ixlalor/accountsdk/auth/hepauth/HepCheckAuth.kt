/*
 * Chooses between automatic and manual hep authorization for the current account. startAuthHep
 * stops if a hep token already exists or if the account token is null or empty. Otherwise it asks
 * AppRepository which apps support authorization. If this app's package is in the returned authApp
 * list, it runs AutoHepAuth; in every other case, including request failure or null data, it opens
 * ManualAuth's page. AutoHepAuth can itself still fall back to ManualAuth when its own request
 * fails.
 */
package com.ixlalor.accountsdk.auth.hepauth

import android.content.Context
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.bean.CheckHepAuthBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.utils.Logger

/**
 * 信任认证
 */
internal object HepCheckAuth {
    const val TAG = "HepCheckAuth"
    const val MANUAL_HEP_AUTH = 0
    const val AUTO_HEP_AUTH = 1

    /**
     * 按类型创建认证方式
     * @param type Int
     * @return IHepAuth
     */
    private fun createAuth(type: Int): IHepAuth {
        Logger.d(TAG, "hepType: $type")
        // Only AUTO_HEP_AUTH yields AutoHepAuth; any other value, such as 0 or 5, yields
        // ManualAuth.
        return when (type) {
            AUTO_HEP_AUTH -> {
                AutoHepAuth()
            }
            else -> {
                ManualAuth()
            }
        }
    }

    /**
     * 开始信任认证流程
     * @param accountToken String?
     * @param context Context
     */
    fun startAuthHep(accountToken: String?, context: Context) {
        val heyToken = AppRepository.getInstance().hepToken
        // Any stored hep token, even one character long, means authorization is already done, so
        // no request is sent.
        if (heyToken.length > 0) {
            return
        }

        if (accountToken.isNullOrEmpty()) return
        AppRepository.getInstance().requestCheckHepAuth(accountToken, object :
            AccountResult<CheckHepAuthBean> {
            override fun onFailure(code: String?, message: String?) {
                Logger.d(TAG, "code: $code message: $message")
                createAuth(MANUAL_HEP_AUTH).startAuthHep(accountToken, context)
            }

            override fun onSuccess(data: CheckHepAuthBean?) {
                Logger.d(TAG, data)
                data?.authApp?.apply {
                    // Matches against the package of OPAccountConfigProxy's context, not the
                    // context passed to this method.
                    if (contains(OPAccountConfigProxy.context().packageName)) {
                        createAuth(AUTO_HEP_AUTH).startAuthHep(accountToken, context)
                        return
                    }
                }
                // Reached when data or authApp is null, or when the package is not in the list.
                createAuth(MANUAL_HEP_AUTH).startAuthHep(accountToken, context)
            }
        })
    }
}
