/*
 * Looks up account data for a token through a lazily built remote data source and passes the
 * outcome to the caller's callback. A failure with code SERVICE_AUTH_TOKEN_INVALID is reported as
 * 3040 with its matched message, and then runs the same expiry handling that logout uses. That
 * handling clears the stored token and, given a context, either starts an external authentication
 * service or logs out locally and opens the login page. One instance is shared through a holder
 * object.
 */
package com.ixlalor.accountsdk.data.repository.user

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.ixlalor.accountsdk.auth.OPStatusCodeUtil
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.api.UserApi
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.bean.AlitaOauthBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.https.HttpManager
import com.ixlalor.accountsdk.receiver.AccountSDKReceiver
import com.ixlalor.accountsdk.ui.login.LoginCategory
import com.ixlalor.accountsdk.ui.login.LoginCommonActivity
import com.ixlalor.accountsdk.utils.Logger

class UserRepository private constructor() : IUserRepository {

    /**
     * Built on first use, so UserApi is only created from the HTTP client when the first request
     * or requestOauth runs.
     */
    private val userRemoteDataSource by lazy {
        UserRemoteDataSource(HttpManager.getInstance().create(UserApi::class.java))
    }

    override fun getAccountBean(context: Context?, isOnePlusOS: Boolean, token: String, result: AccountResult<AccountBean>) {

        // The caller is told about the failure before the token is cleared. Any code other than
        // SERVICE_AUTH_TOKEN_INVALID passes through with its message unchanged.
        userRemoteDataSource.getAccountBean(token,object :AccountResult<AccountBean>{
            override fun onFailure(code: String?, message: String?) {
                if (TextUtils.equals("SERVICE_AUTH_TOKEN_INVALID", code)) {
                    //token过期
                    result.onFailure(
                        "3040",
                        OPStatusCodeUtil.matchResultMsg("3040")
                    )
                    // Passes the caller's isOnePlusOS, so with a context the expiry is handled the
                    // same way as logout.
                    onExpiredToken(context, isOnePlusOS)
                    Logger.d("UserRepository  onFailure Token", "code=" + code + "message：" + message)

                } else {
                    result.onFailure(code, message)
                    Logger.d("UserRepository onFailure", "code=" + code + "message：" + message)
                }

            }

            override fun onSuccess(data: AccountBean?) {

                // Stamps the request token onto the returned bean. A null bean is forwarded as
                // null with no token set.
                data?.apply {
                    this.token = token
                }

                result.onSuccess(data)
                Logger.d("UserRepository onSuccess", "data=" + data)
            }
        })


    }

    /**
     * Handles failures the same way as getAccountBean but calls the low-version endpoint, writes
     * no log and forwards the bean without setting its token.
     */
    override fun getAccountBeanAtLowVersion(context: Context?, isOnePlusOS: Boolean, token:String, result: AccountResult<AccountBean>) {
        userRemoteDataSource.getAccountBeanAtLowVersion(token, object : AccountResult<AccountBean> {
            override fun onFailure(code: String?, message: String?) {
                if (TextUtils.equals("SERVICE_AUTH_TOKEN_INVALID", code)) {
                    //token过期
                    result.onFailure(
                        "3040",
                        OPStatusCodeUtil.matchResultMsg("3040")
                    )
                    onExpiredToken(context, isOnePlusOS)
                } else {
                    result.onFailure(code, message)
                }
            }

            override fun onSuccess(data: AccountBean?) {
                result.onSuccess(data)
            }

        })


    }

    /**
     * Logout reuses the expiry path, so both clear the token and choose the same follow-up by
     * isOnePlusOS.
     */
    override fun logout(context: Context?, isOnePlusOS: Boolean) {
        onExpiredToken(context, isOnePlusOS)
    }

    /**
     * Runs synchronously and returns the data source's result as it is, which may be null.
     */
    override fun requestOauth(): AlitaOauthBean? = userRemoteDataSource.requestOauth()

    /**
     * 清除token
     */
    private fun onExpiredToken(context: Context?, isOnePlusOS: Boolean) {
            // Errors from clearing the token, starting the service or opening the login page are
            // only logged, so no exception reaches the callbacks or logout.
            try {
                // The token is cleared even when context is null; only the follow-up step needs a
                // context.
                AppRepository.getInstance().clearToken()
                if (context != null) {
                    if (isOnePlusOS) {
                        val intent = Intent()
                        intent.action = "com.ixlalor.account.authentication.failure"
                        intent.setClassName(
                            "com.ixlalor.account",
                            "com.ixlalor.account.authenticator.AuthenticationService"
                        )
                        // On this path the SDK only tells the service in the other package about
                        // the failure and opens no login page itself.
                        context.startService(intent)
                    } else {
                        // Otherwise logout is handled locally first, then the login screen opens
                        // with the configured login URL.
                        AccountSDKReceiver.getInstance().handleLogoutAction()
                        LoginCommonActivity.startActivity(
                            context, LoginCategory.LOGIN, OPAccountConfigProxy.accountLoginUrl(), null
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e("UserRepository::onExpiredToken::" + e.message)
            }
    }

    companion object {

        @JvmStatic
        fun getInstance(): UserRepository = Holder.INSTANCE
    }

    /**
     * Holds the single instance; because the constructor is private, getInstance is the way to
     * obtain it.
     */
    object Holder {
        val INSTANCE = UserRepository()
    }
}
