/*
 * Hosts the teenage verification page in a web view and turns its JavaScript calls into results
 * for the caller. The URL from newInstance arguments is loaded once the view exists, and again
 * from the error view's click. onCreateView wires the layout, web view and observer into the
 * receiver it is given. A finish call from the page sends a success or cancel result through the
 * Messenger in the host activity's intent, then closes the surrounding bottom sheet or the
 * activity. The back key goes to the page first when getInterruptBackKey is true; otherwise a
 * cancel result is set on the activity.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Messenger
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.webpro.core.ViewReceiver
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.jsapi.JsApiResponse
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseVerifySysWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.WebViewHelper
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.view.UwsCheckWebView
import com.platform.usercenter.uws.view.observer.UwsWebExtObserver
import org.json.JSONObject

class TeenageFragment : BaseVerifySysWebExtFragment() {

    private lateinit var url: String

    /**
     * Extends the previous user agent with the SDK's log flag, app id and sandbox flag plus the
     * tag "account"; if buildUaBuilder returns null, null is returned instead of a user agent.
     */
    override fun customUaString(previousUa: String?): String? {
        return WebViewHelper.buildUaBuilder(
            previousUa,
            requireActivity(),
            OpenSdkClient.getInstance().isLogEnabled,
            OpenSdkClient.getInstance().appId,
            OpenSdkClient.getInstance().isSandbox
        )?.withTag("account")?.build()
    }

    /**
     * Reads the page URL that newInstance stored under "url".
     */
    override fun dealParam() {
        super.dealParam()
        url = requireArguments().getString("url", "null")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed; while active it
        // takes the activity's back presses.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkBackPress()
                }
            }
        )
    }

    /**
     * Builds the view by hand: the root layout supplies the content frame and the error view, and
     * the web view is either the content view itself or its child with id wv_web.
     */
    override fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: ViewReceiver) {
        mLayoutType = getLayoutType()
        mRootView = LayoutInflater.from(activity).inflate(R.layout.verify_sys_activity_teenage_web, null)
        mContentLayout = mRootView.findViewById(R.id.container)
        mErrorView = mRootView.findViewById(R.id.error_loading_view)
        mErrorView.setBackgroundColor(resources.getColor(R.color.verify_sys_panel_bg_white))
        // Tapping the error view retries loading the same url.
        mErrorView.setOnClickListener {
            startLoad()
        }

        val contentView = getContentView()
        if (contentView != null && mContentLayout != null) {
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mContentLayout?.addView(contentView, layoutParams)
            mWebView = if (contentView is UwsCheckWebView) {
                contentView
            } else {
                contentView.findViewById(com.platform.usercenter.bizuws.R.id.wv_web)
            }
        }
        // Without a web view nothing is handed to the receiver, and no observer or settings are
        // set up.
        if (mWebView == null) {
            UCLogUtil.e("WebView is null, please provide a WebView in method getContentView,if in xml,webview's id must be webView")
            return
        }
        // Hand the root view, the web view and a plain container over to the receiver
        receiver.setView(mRootView)
            .setWebView(mWebView)
            .setViewGroup(FrameLayout(requireActivity()))
        mCoreObserver = UwsWebExtObserver(this)
        setWebViewSettings(mWebView.settings)
    }

    /**
     * Matches the value newInstance stores under layout_type_key.
     */
    override fun getLayoutType(): String {
        return "layout_type_web_wrap_content"
    }

    override fun getProductId(): String {
        return ApkInfoUtil.getVerifyType(requireContext())
    }

    /**
     * An empty url is skipped; the error view's retry comes through here.
     */
    override fun startLoad() {
        if (!TextUtils.isEmpty(url)) {
            mWebView?.loadUrl(url)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWebView?.loadUrl(url)
    }

    /**
     * Reads data.ticket from the page's argument JSON and reports it. For
     * {"data":{"ticket":"abc"}} the result is VERIFY_RESULT_CODE_SUCCESS with ticket abc and false
     * as the second Data argument. A missing object, a missing ticket or unparsable JSON leaves
     * the ticket empty, which gives VERIFY_RESULT_CODE_CANCEL with true. Returns true even when
     * the fragment has no activity.
     */
    override fun onJsFinish(javaScriptObject: JsApiObject?, jsCallback: IJsApiCallback?): Boolean {
        val argumentJsonObject: JSONObject? = javaScriptObject?.jsonObject
        UCLogUtil.e("onJsFinish done setResult")
        val resultJson = argumentJsonObject?.toString() ?: ""
        val activity = activity ?: return true
        var dataTicket = ""
        // A null argument becomes an empty string, which JSONObject rejects; the catch then leaves
        // dataTicket empty.
        try {
            dataTicket = JsonUtil.optString(JSONObject(resultJson).optJSONObject("data"), "ticket")
        } catch (e: Exception) {
            UCLogUtil.i("VerifySysBasicWebExtFragment", e)
        }

        // The result is sent, tagged TEENAGE_TYPE, through the Messenger extra "key_messenger" of
        // the host activity's intent, before the screen closes.
        activity.intent?.let {
            SendMsgUtil.sendVerifyResult(
                it.getParcelableExtra<Messenger>("key_messenger"), InnerVerifyResultData(
                    if (TextUtils.isEmpty(dataTicket)) "VERIFY_RESULT_CODE_CANCEL" else "VERIFY_RESULT_CODE_SUCCESS",
                    "",
                    InnerVerifyResultData.Data(dataTicket, TextUtils.isEmpty(dataTicket))
                ),
                null, null, "TEENAGE_TYPE"
            )
        }
        // A ticket of "isFinish" still sends a success result above, but it keeps the activity
        // open and makes its window's decor view visible; any other ticket closes the screen.
        if ("isFinish" != dataTicket) {
            activity.let {
                val fragment = it.supportFragmentManager.findFragmentByTag("bottom_sheet")
                // When an attached bottom sheet is tagged bottom_sheet, the activity finish is
                // passed in a lambda to its z call and the sheet is dismissed; otherwise the
                // activity finishes directly.
                if (fragment is COUIBottomSheetDialogFragment && fragment.isAdded) {
                    fragment.z {
                        it.finish()
                    }
                    fragment.dismiss()
                } else {
                    it.finish()
                }
            }
        } else {
            activity.window.decorView.visibility = View.VISIBLE
        }
        return true
    }

    override fun onOpenWebView(javaScriptObject: JsApiObject?, jsCallback: IJsApiCallback?): Boolean {
        openWebViewExecutor(javaScriptObject, jsCallback)
        return true
    }

    /**
     * Answers the page before opening anything: success with an empty object when arguments exist,
     * failure otherwise. The "content" field is then opened as a URL in VerifySysWebExtActivity.
     * With no arguments the URL extra is empty, but the activity still starts as long as the
     * fragment is attached.
     */
    private fun openWebViewExecutor(javaScriptObject: JsApiObject?, jsCallback: IJsApiCallback?) {
        val argumentJsonObject = javaScriptObject?.jsonObject
        if (argumentJsonObject != null) {
            JsApiResponse.invokeSuccess(jsCallback, JSONObject())
        } else {
            JsApiResponse.invokeFailed(jsCallback, "argumentJsonObject is null ")
        }
        UCLogUtil.i("VerifySysBasicWebExtFragment", "onOpenWebViewExecutor done setResult ")
        val activity = activity ?: return
        val data = argumentJsonObject?.optString("content", "") ?: ""

        val intent = Intent(requireActivity(), VerifySysWebExtActivity::class.java)
        // With CLEAR_TOP, if VerifySysWebExtActivity is already in the task, the activities above
        // it are closed rather than a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("key_web_url", data)
        intent.putExtra("key_open_sdk", OpenSdkClient.getInstance().isLogEnabled)
        intent.putExtra("key_brand", OpenSdkClient.getInstance().appId)
        activity.startActivity(intent);
    }

    /**
     * When the page asks to intercept back, the page's back JavaScript runs and nothing closes
     * here; otherwise backAction reports a cancel.
     */
    private fun checkBackPress() {
        UCLogUtil.e("checkBackPress: ${getInterruptBackKey()}")
        if (getInterruptBackKey()) { // back to H5
            executeJsMethod(getBackJsCode())
        } else {
            backAction()
        }
    }

    /**
     * Stores a cancel result as JSON under key_verifyResult in the activity's own intent, and
     * returns that intent with result code 145 before backStack runs.
     */
    private fun backAction() {
        val resultData: String = JsonUtils.toJson(
            InnerVerifyResultData(
                "VERIFY_RESULT_CODE_CANCEL",
                "VERIFY_RESULT_CODE_CANCEL",
                InnerVerifyResultData.Data(null, true)
            )
        )
        activity?.let {
            it.intent?.let { intent ->
                intent.putExtra("key_verifyResult", resultData)
            }
            it.setResult(145, it.intent)
            backStack(it)
        }
    }

    companion object {
        /**
         * The url reaches dealParam through the arguments bundle, so it survives recreation of the
         * fragment.
         */
        fun newInstance(url: String): TeenageFragment {
            val args = Bundle()
            args.putString("url", url)
            args.putString("layout_type_key", "layout_type_web_wrap_content")
            val fragment = TeenageFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
