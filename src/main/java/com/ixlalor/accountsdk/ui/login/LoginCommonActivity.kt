/*
 * Hosts a web login page in a WebView and forwards the page's actions to a LoginPresenter. The
 * starter packs the category, URL and optional params into the intent, and handleIntent restores
 * them. init then shows a timed loading overlay, exposes the presenter's bridge to scripts, sets
 * cookies and loads the built URL. The presenter calls back through controlLoading and
 * evaluateJavaScript, and both post their work onto the views. The lateinit fields are read in
 * init and onBackPressed, so handleIntent has to set them before either of those runs.
 */
package com.ixlalor.accountsdk.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import com.ixlalor.accountsdk.R
import com.ixlalor.accountsdk.auth.OPAuthWebView
import com.ixlalor.accountsdk.base.BaseActivity
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.utils.OPUtils
import kotlin.jvm.JvmStatic

class LoginCommonActivity : BaseActivity<LoginPresenter>(), LoginContract.View {
    /**
     * Restored from an ordinal in handleIntent, and later passed to the presenter when the page is
     * left with the back key.
     */
    lateinit var category : LoginCategory

    lateinit var url : String

    /**
     * Null or empty params leave the URL unchanged, because presenter.url appends only non-empty
     * params.
     */
    private var params : String? = null

    companion object {
        const val EXTRA_CATEGORY = "extra_category"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_PARAMS = "extra_params"


        /**
         * Delay in milliseconds after which init hides the loading view, even if the page never
         * asks for that.
         */
        const val OVER_TIME = 5000L

        @JvmStatic
        fun startActivity(context : Context?, category: LoginCategory , url : String , params : String?){
            if(context == null){
                return
            }

            val intent = Intent(context , LoginCommonActivity::class.java)
            // The category travels as its ordinal, and handleIntent maps it back by indexing
            // enumConstants, so both sides depend on the same enum order.
            intent.putExtra(EXTRA_CATEGORY,category.ordinal)
            intent.putExtra(EXTRA_URL,url)
            intent.putExtra(EXTRA_PARAMS,params)
            // Starting an activity from a context that is not an Activity requires a new task.
            if(!OPUtils.isActivity(context)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getContext(): Activity? {
        return this
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun contentViewId() = R.layout.activity_login

    override fun handleIntent(intent: Intent?, savedInstanceState: Bundle?) {
        intent ?: return

        // A missing extra yields 0, which is the first constant. An ordinal outside the enum's
        // range throws.
        val ordinal = intent.getIntExtra(EXTRA_CATEGORY , 0)
        category = LoginCategory::class.java.enumConstants!![ordinal]

        // This throws if the intent carries no URL.
        url = intent.getStringExtra(EXTRA_URL)!!
        params = intent.getStringExtra(EXTRA_PARAMS)
    }

    override fun controlLoading(show: Boolean) {
        val loadView = findViewById<RelativeLayout>(R.id.loadview)
        // Posting means that calls coming through the presenter change visibility on the view's
        // thread, not on the caller's thread.
        loadView?.post {
            loadView.visibility = if (show) View.VISIBLE else View.GONE
        }
    }


    override fun evaluateJavaScript(script: String) {
        val webView = findViewById<OPAuthWebView>(R.id.webview)
        webView?.post {
            // The script's result is ignored.
            webView.evaluateJavascript(script){
            }
        }
    }

    override fun init() {
        // The overlay is shown at once and hidden after OVER_TIME (5000 ms) as a fallback to
        // controlLoading(false).
        findViewById<RelativeLayout>(R.id.loadview)!!.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.loadview)!!.postDelayed({
            findViewById<RelativeLayout>(R.id.loadview)!!.visibility = View.GONE
        }, OVER_TIME)
        // 设置可以debug
        WebView.setWebContentsDebuggingEnabled(OPAccountConfigProxy.openLog())
        findViewById<OPAuthWebView>(R.id.webview)!!.setCallback {}
        // Page scripts call the presenter's bridge under this name. Replies go back to the page
        // through evaluateJavaScript.
        findViewById<OPAuthWebView>(R.id.webview)!!.addJavascriptInterface(presenter.obtainBridge(), "JSBridge")

        // Cookies are set before loadUrl so that the first page request can carry them.
        presenter.setWebViewCookies(findViewById<OPAuthWebView>(R.id.webview))

        findViewById<OPAuthWebView>(R.id.webview)!!.loadUrl(presenter.url(url = url , params = params))
    }

    override fun onBackPressed() {
        // Back first walks the WebView history. Only when no history is left is the presenter told
        // the category, after which the activity closes.
        if (findViewById<OPAuthWebView>(R.id.webview) != null && findViewById<OPAuthWebView>(R.id.webview)!!.canGoBack()) {
            findViewById<OPAuthWebView>(R.id.webview)!!.goBack()
        } else {
            presenter.onBackPressed(category = category)
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // The web view is torn down before the activity's own destruction.
        findViewById<OPAuthWebView>(R.id.webview)?.onDestroy()
        super.onDestroy()
    }
}
