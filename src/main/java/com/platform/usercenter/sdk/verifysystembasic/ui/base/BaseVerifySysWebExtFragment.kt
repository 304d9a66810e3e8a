/*
 * Base fragment for the verify system's web pages that adds page-state tracking and WebView
 * configuration to BizUwsWebExtFragment. Its own web view client, handed out through
 * onCreateUcWebViewClient, clears an error flag when a page starts and sets it on load errors.
 * When a page finishes, the client reads the interruptbackkey and isHTSystemDarkMode query
 * parameters from the URL. Subclasses supply the user agent and can run throttled javascript:
 * URLs, with helpers for pushing fragments and stepping back. Navigation insets applied when the
 * view is created are removed when it is destroyed.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.heytap.webpro.theme.H5ThemeHelper
import com.platform.usercenter.bizuws.view.BizUwsWebExtFragment
import com.platform.usercenter.bizuws.view.BizUwsWebViewClient
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.utils.TaskbarUtils
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient

abstract class BaseVerifySysWebExtFragment : BizUwsWebExtFragment() {
    
    // 当前h5页面传递过来的值
    private var interruptBackKey = false

    // 连续点击的时间点
    private var lastJsCallTime: Long = 0

    // 失败状态
    private var receivedError: Boolean = false

    /**
     * Query parameter names are matched exactly by UrlQuerySanitizer, and only a value equal to
     * "true" in any case turns a flag on.
     */
    private val interruptBackKeyParam = "interruptbackkey"
    private val backJsCode = "javascript:if(window.back){back()}"
    private val darkModeParam = "isHTSystemDarkMode"
    
    /**
     * Receives the WebView's current user agent and returns the string set as the new one in
     * setWebViewSettings.
     */
    abstract fun customUaString(previousUa: String?): String?

    
    private val webViewClient: UwsWebViewClient = object : BizUwsWebViewClient(this) {
        // Dark mode follows every finished URL, but the back-key flag is taken from the URL only
        // when no error was reported since onPageStarted, so a failed load keeps the false value
        // set in onReceivedError.
        override fun onPageFinished(webView: WebView, s: String) {
            UCLogUtil.info("onPageFinished,mOnReceivedError:$receivedError")
            applyDarkModeFromUrl(s)
            if (!receivedError) {
                interruptBackKey = parseInterruptBackKey(s)
            }
            super.onPageFinished(webView, s)
        }
    
        override fun onPageStarted(webView: WebView, s: String, bitmap: Bitmap?) {
            super.onPageStarted(webView, s, bitmap)
            // Each new load starts error-free; an error reported during that load sets the flag
            // again before onPageFinished reads it.
            receivedError = false
            UCLogUtil.info("onPageStarted,mOnReceivedError:$receivedError")
        }
    
        override fun onReceivedError(
            webView: WebView?,
            webResourceRequest: WebResourceRequest?,
            webResourceError: WebResourceError?
        ) {
            super.onReceivedError(webView, webResourceRequest, webResourceError)
            UCLogUtil.info("onReceivedError")
            receivedError = true
            interruptBackKey = false
        }
    
        // Applies the target URL's dark mode parameter before the superclass decides whether to
        // load it.
        override fun shouldOverrideUrlLoading(view: WebView, s: String?): Boolean {
            UCLogUtil.info("shouldOverrideUrlLoading url")
            applyDarkModeFromUrl(s)
            return super.shouldOverrideUrlLoading(view, s)
        }
    
    }

    open fun addFragment(
        activity: FragmentActivity,
        fragment: Fragment?,
        containerId: Int,
        bundle: Bundle?,
        needAnim: Boolean
    ) {
        // A null fragment is ignored, and a null bundle leaves any arguments the fragment already
        // has.
        if (fragment != null) {
            if (bundle != null) {
                fragment.arguments = bundle
            }
            val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            try {
                if (needAnim) {
                    // 设置动画，对新的fragment设置进入，原来的fragment设置退出，弹出当前oldfragment时新的fragment执行进入，old执行退出动画
                    ft.setCustomAnimations(
                        0,
                        R.anim.verify_sys_slide_in_left,
                        0,
                        R.anim.verify_sys_slide_out_right
                    )
                }
                // The fragment is added over the container's current content rather than replacing
                // it, and the transaction goes on the back stack so backStack can pop it.
                ft.add(containerId, fragment).addToBackStack(null)
                // Commits even after the activity's state is saved; any exception from building or
                // committing the transaction is only printed.
                ft.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun backStack(activity: FragmentActivity) {
        val count: Int = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        // With one entry or none, the activity finishes instead of popping. For example, a count
        // of 1 finishes the activity, while a count of 2 pops back to the first entry.
        if (count > 1) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity.finish()
        }
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.also { H5ThemeHelper.onConfigurationChanged(it, newConfig) }
    }
    
    override fun onCreateUcWebViewClient(): UwsWebViewClient {
        return webViewClient
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the navigation insets applied to mRootView in onViewCreated.
        TaskbarUtils.removeNavigationInsets(mRootView)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installImeInsetsListener(view)
        // Order on creation: the IME listener goes on the fragment's view, navigation insets go on
        // mRootView, then the panel background is applied.
        TaskbarUtils.applyNavigationInsets(requireContext(), mRootView)
        applyPanelBackground()
    }

    /**
     * url中的interruptbackkey参数是否为true
     */
    protected fun parseInterruptBackKey(url: String?): Boolean {
        // Returns false for an empty URL, a parse failure or a missing parameter. For example,
        // "?interruptbackkey=TRUE" gives true, while "=1" or no parameter gives false.
        if (!TextUtils.isEmpty(url)) {
            try {
                val sanitizer = UrlQuerySanitizer(url)
                return "true".equals(sanitizer.getValue(interruptBackKeyParam), ignoreCase = true)
            } catch (e: Exception) {
                UCLogUtil.error(e)
            }
        }
        return false
    }

    /**
     * The value can be changed with setInterruptBackKey, but it is overwritten at the next
     * error-free onPageFinished or any onReceivedError.
     */
    fun getInterruptBackKey(): Boolean {
        return interruptBackKey
    }

    protected fun executeJsMethod(jsMethod: String) {
        // Calls within 200 ms of the previous attempt are dropped. The timestamp is refreshed
        // before the added and prefix checks, so a call rejected by those checks still starts a
        // new 200 ms window.
        if (System.currentTimeMillis() - lastJsCallTime < 200) {
            return
        }
        lastJsCallTime = System.currentTimeMillis()
        if (isAdded && isJsMethod(jsMethod)) {
            jsMethod.also { UCLogUtil.debug("run js method = $it") }
            mWebView?.loadUrl(jsMethod)
        }
    }

    /**
     * The script calls back() only when the page defines window.back; pass it to executeJsMethod
     * to run it.
     */
    protected fun getBackJsCode(): String {
        return backJsCode
    }

    fun setInterruptBackKey(interruptBackKey: Boolean) {
        this.interruptBackKey = interruptBackKey
    }

    override fun setWebViewSettings(webSettings: WebSettings?) {
        // The superclass settings are applied first, so every value set below overrides them.
        super.setWebViewSettings(webSettings)
        if (null != webSettings) {
            webSettings.setJavaScriptEnabled(true)
            webSettings.setLoadsImagesAutomatically(true)
            webSettings.setUseWideViewPort(true)
            // 禁用Web内容访问设备本地资源
            webSettings.setAllowContentAccess(false)
            // 禁用从file URL加载的JavaScript，以防止跨域攻击
            webSettings.setAllowFileAccessFromFileURLs(false)
            // 禁用在WebView中使用file URL访问其他来源的内容
            webSettings.setAllowUniversalAccessFromFileURLs(false)
            // 加载页面时建立WebView的视口
            webSettings.setLoadWithOverviewMode(true)
            // 设置WebView的默认缩放比例
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
            webSettings.setSupportZoom(false)
            webSettings.setSupportMultipleWindows(true)
            // The subclass gets the user agent as it stands after the superclass settings.
            webSettings.setUserAgentString(customUaString(webSettings.getUserAgentString()))
            //获取系统设置的字体大小比例
            var fontSize =
                Settings.System.getFloat(context?.contentResolver, "font_scale", 1.0f)
            // 设置WebView中文本的大小比例
            webSettings.setTextZoom((100 * fontSize).toInt())
            // 禁用访问文件协议
            webSettings.setAllowFileAccess(false)
            // 禁用访问content协议
            webSettings.setAllowContentAccess(false)
            // 启用DOM Storage
            webSettings.setDomStorageEnabled(true)
            // 启用enableDatabase
            webSettings.setDatabaseEnabled(true)
            var path : String? = null
            mWebView?.also {
                // Uses the app-private "database" directory from the WebView's context; if
                // mWebView is null, the path stays null.
                path = it.context?.getDir("database", Context.MODE_PRIVATE)?.path
            }
            webSettings.setDatabasePath(path)
        }
        if (Version.isAtLeastL()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }
        // Dark mode starts off here; applyDarkModeFromUrl may turn forced dark on later, per URL.
        H5ThemeHelper.setWebViewDarkMode(mWebView, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForkDark(false)
        }
    }
    
    /**
     * 根据url中的isHTSystemDarkMode参数设置是否强制深色模式
     */
    private fun applyDarkModeFromUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val sanitizer = UrlQuerySanitizer(url)
            setForkDark(
                "true".equals(
                    sanitizer.getValue(darkModeParam),
                    ignoreCase = true
                )
            )
        }
    }

    private fun installImeInsetsListener(view: View?) {
        if (view == null) return
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            adjustBottomForIme(view, insets)
        }
    }
    
    private fun adjustBottomForIme(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        val bottom = ime.bottom
        // 通过 margin 把内容向上顶
        val lp = view.layoutParams
        // Only margin layout params are adjusted; other layout params leave the view unchanged.
        if (lp is ViewGroup.MarginLayoutParams) {
            // The margin equals the keyboard height. For example, a keyboard 800 px tall gives an
            // 800 px margin, and once the keyboard hides the IME inset is 0, which resets the
            // margin.
            lp.bottomMargin = bottom
            view.layoutParams = lp
        }
        // The insets are returned unconsumed so child views still receive them.
        return insets
    }

    private fun isJsMethod(jsCode: String?): Boolean {
        // The "javascript:" prefix check is case-sensitive, so a URL starting with "JavaScript:"
        // is not run.
        return !TextUtils.isEmpty(jsCode) && jsCode!!.startsWith("javascript:")
    }
    
    private fun applyPanelBackground() {
        val res = R.color.ac_panel_global_bg
        val isPanel: Boolean? = arguments?.getBoolean("key_is_panel", false)
        // Applies only when the "key_is_panel" argument is true; a missing key or missing
        // arguments leave the default backgrounds.
        if (isPanel == true) context?.let {
            val color: Int = ContextCompat.getColor(it, res)
            mColorAppBarLayout?.setBackgroundColor(color)
            // The navigation bar color is set only while the fragment is attached, because
            // requireActivity throws otherwise.
            if (isAdded) {
                requireActivity().window.navigationBarColor = color
            }
        }
    }
}
