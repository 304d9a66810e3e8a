/*
 * Serves as the presenter for the login page and as the callback target of LoginBridge. Page
 * events either store tokens in AppRepository or are relayed to AccountSDKReceiver as login,
 * cancel, logout or auth events. Work that touches the UI, such as opening a page, finishing, or
 * showing a toast, is launched on the main dispatcher. Replies to the page are wrapped into a
 * fromAccountSDK(...) script and handed back to the view. It also prepares the WebView cookies
 * from the stored account token and builds the page URL from a base and params.
 */
package com.ixlalor.accountsdk.ui.login

import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Toast
import com.google.gson.Gson
import com.ixlalor.accountsdk.base.BasePresenter
import com.ixlalor.accountsdk.base.bridge.ScriptResponseBody
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.receiver.AccountSDKReceiver
import com.ixlalor.accountsdk.ui.login.bridge.LoginBridge
import com.ixlalor.accountsdk.ui.login.bridge.LoginBridgeCallBack
import com.ixlalor.accountsdk.ui.login.bridge.LoginBridgeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginPresenter internal constructor(private val mView: LoginContract.View) : BasePresenter(), LoginContract.Presenter<LoginBridge>,
    LoginBridgeCallBack {

    /**
     * Created on first obtainBridge call, and the same instance is returned afterwards.
     */
    private var mBridge : LoginBridge? = null

    private fun setCookiesFields(url: String, token: String, cookieManager: CookieManager) {
        // Both cookies carry the same token value for the given domain.
        cookieManager.setCookie(url,"oneplusacid=$token")

        cookieManager.setCookie(url,"ONEPLUSID=$token")
    }


    override fun setWebViewCookies(webView: WebView?) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView,true)

        // Existing cookies are cleared first, so only the token cookies set by this call are
        // added.
        cookieManager.removeAllCookies(null)

        val token = AppRepository.getInstance().accountToken


        val domain = ".ixlalor.com"

        setCookiesFields(domain,token,cookieManager)

        // Writes the cookie changes to persistent storage.
        cookieManager.flush()
    }

    override fun obtainBridge(): LoginBridge {
        if(mBridge == null){
            mBridge = LoginBridge(LoginBridgeHandler(), this)
        }
        return mBridge!!
    }

    override fun onLoginSuccess(token: String?, info: String?) {
        AppRepository.getInstance().accountToken = token
        // If parsing throws, an empty AccountBean is used so that the receiver is still notified
        // of the login.
        val accountBean: AccountBean = try {
            Gson().fromJson(info, AccountBean::class.java)
        }catch (e : Exception){
            AccountBean()
        }
        AccountSDKReceiver.getInstance().handleLoginAction(accountBean)
    }

    override fun onLoginCancel() {
        AccountSDKReceiver.getInstance().handleLoginCancelAction()
    }

    override fun loginout() {
        AccountSDKReceiver.getInstance().handleLogoutAction()
    }

    override fun onHeyAuthSuccess(token: String?) {
        AppRepository.getInstance().hepToken = token
        AccountSDKReceiver.getInstance().handleHeyAuthSuccessAction()
    }

    override fun controlLoading(show: Boolean) {
        mView.controlLoading(show)
    }

    override fun startNormalActivity(url: String?) {
        // A null URL opens nothing.
        url ?: return
        GlobalScope.launch(Dispatchers.Main) {
            // Opens a NORMAL page with empty params, so url() returns the URL as given.
            LoginCommonActivity.startActivity(mView.getContext() ,category = LoginCategory.NORMAL ,url = url,params = "")
        }
    }

    override fun finishLoginPage() {
        GlobalScope.launch(Dispatchers.Main) {
            // Finishing runs on the main dispatcher, and nothing happens if the view returns no
            // activity.
            mView.getContext()?.finish()
        }
    }

    override fun evaluateJavascript(body: ScriptResponseBody?) {
        mView.evaluateJavaScript(createJavascript(body))
    }

    override fun createJavascript(body: ScriptResponseBody?): String {
        // Example: for a null body, concatenation yields "javascript:fromAccountSDK(null)".
        return "javascript:fromAccountSDK("+body?.toJson()+")"
    }

    override fun showToast(toast: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(mView.getContext() , toast , Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed(category: LoginCategory) {
        // Only LOGIN and HEY_AUTH report a cancellation to the receiver. Any other category leaves
        // with no event.
        when(category){
            LoginCategory.LOGIN -> {
                AccountSDKReceiver.getInstance().handleLoginCancelAction()
            }

            LoginCategory.HEY_AUTH -> {
                AccountSDKReceiver.getInstance().handleHeyAuthCancelAction()
            }

            else -> {

            }
        }
    }

    override fun url(url: String, params: String?): String {
        // Example: url "a/b" with params "x=1" gives "a/b?x=1", while "a/b?y=2" gives
        // "a/b?y=2&x=1".
        if(!params.isNullOrEmpty()){
            val urlBuilder = StringBuilder()
            if(url.contains("?")){
                urlBuilder.append(url).append('&').append(params)
            }else{
                urlBuilder.append(url).append('?').append(params)
            }
            return urlBuilder.toString()
        }
        return url
    }

}
