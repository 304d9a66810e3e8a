/*
 * Implements the Oauth contract by reading login state from the account token that AppRepository
 * stores, and hands data and screen work to other classes. A non-empty account token counts as
 * logged in, and getAccountBean, isLogin and startLoginActivity all test for it; the stored hep
 * token decides hasHepAuthorized in the same way. Profile fetches and logout go through
 * UserRepository. Login, settings and hep-authorization screens open through LoginCommonActivity
 * or HepCheckAuth, using URLs from OPAccountConfigProxy.
 */
package com.ixlalor.accountsdk.auth.factory

import android.app.Activity
import android.content.Context
import com.ixlalor.accountsdk.auth.OPStatusCodeUtil
import com.ixlalor.accountsdk.auth.hepauth.HepCheckAuth
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.data.repository.user.UserRepository
import com.ixlalor.accountsdk.ui.login.LoginCategory
import com.ixlalor.accountsdk.ui.login.LoginCommonActivity

internal class OthersOauth : Oauth {

    /**
     * 获取用户信息
     * @param context Context
     * @param callback AccountResult<AccountBean>
     */
    override fun getAccountBean(context: Context, callback: AccountResult<AccountBean>) {
        // Without a token, this reports code 1001 with its matched message and returns before any
        // repository request is made.
        if (!isLogin(context)) {
            callback.onFailure(
                "1001",
                OPStatusCodeUtil.matchResultMsg("1001")
            )
            return
        }
        // The token is read at call time, so the request uses whatever AppRepository holds at that
        // moment.
        UserRepository.getInstance().getAccountBean(
            context,
            false,
            AppRepository.getInstance().accountToken,
            callback
        )
    }

    /**
     * 获取登录token
     * @param context Context
     * @return String?
     */
    override fun getToken(context: Context): String? {
        return AppRepository.getInstance().accountToken
    }

    /**
     * 获取权限
     * @param activity Activity?
     * @param requestCode Int
     * @param bindArray Array<String?>?
     * @return Boolean
     */
    override fun getAccessAccountPremission(
        activity: Activity?,
        requestCode: Int,
        bindArray: Array<String?>?
    ): Boolean {
        // Grants unconditionally; the activity, request code and bind array are never read.
        return true
    }

    /**
     * 是否登录
     * @param context Context
     * @return Boolean
     */
    override fun isLogin(context: Context): Boolean {
        // Both a null token and "" count as logged out.
        return AppRepository.getInstance().accountToken.isNullOrEmpty().not()
    }

    /**
     * 登出
     * @param context Context
     */
    override fun logout(context: Context) {
        UserRepository.getInstance().logout(context, false)
    }

    /**
     * 启动登录页面
     * @param context Context
     */
    override fun startLoginActivity(context: Context) {
        // Does nothing when the user is already logged in.
        if (!isLogin(context)) {
            LoginCommonActivity.startActivity(
                context, LoginCategory.LOGIN, OPAccountConfigProxy.accountLoginUrl(), ""
            )
        }
    }

    /**
     * 启动信任页面
     * @param context Context
     */
    override fun startHepAuthorityActivity(context: Context) {
        // getToken may return null here; HepCheckAuth returns early on a null or empty account
        // token.
        HepCheckAuth.startAuthHep(getToken(context), context)
    }

    /**
     * 启动用户详情页面
     * @param context Context
     */
    override fun startUserDetailActivity(context: Context) {
        // Opens settings regardless of login state, and passes null where the login screen passes
        // "".
        LoginCommonActivity.startActivity(
            context, LoginCategory.SETTING,
            OPAccountConfigProxy.accountSettingUrl(), null
        )
    }

    /**
     * 是否有信任
     * @param context Context
     */
    override fun hasHepAuthorized(context: Context): Boolean {
        // Applies the same non-empty rule as isLogin, but to the hep token.
        val heyToken = getHepToken(context)
        return heyToken.isNullOrEmpty().not()
    }

    /**
     * 获取HepToken
     * @param context Context
     * @return String?
     */
    override fun getHepToken(context: Context): String? {
        return AppRepository.getInstance().hepToken
    }
}
