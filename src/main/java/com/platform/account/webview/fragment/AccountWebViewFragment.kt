package com.platform.account.webview.fragment

import android.os.Bundle
import android.os.ResultReceiver
import android.webkit.WebView
import com.heytap.webpro.core.WebProFragment
import com.platform.account.webview.client.AccountWebChromeClient
import com.platform.account.webview.util.AccountLogUtil

/**
 * The account web page: a WebPro page that reads its url from the "url" argument (as
 * WebViewManager and AccountWebViewActivity pass it) and reports how it ended to the
 * "key_result_receiver" given by whoever opened it.
 */
class AccountWebViewFragment : WebProFragment() {

    override fun getUrl(): String? {
        val args = arguments ?: return null
        return args.getString(KEY_ACCOUNT_URL) ?: args.getString(KEY_URL)
    }

    override fun getProductId(): String = "account"

    override fun initWebView(view: WebView) {
        super.initWebView(view)
        view.webChromeClient = AccountWebChromeClient(this)
    }

    /**
     * Back inside the page while it has history; otherwise the page is done and its host closes.
     */
    fun checkWebViewBack() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
            return
        }
        sendResult(RESULT_CANCELED, null)
        activity?.finish()
    }

    override fun onDestroy() {
        if (activity?.isChangingConfigurations != true) {
            sendResult(RESULT_CANCELED, null)
        }
        super.onDestroy()
    }

    private var resultSent = false

    /** Tells the opener once how the page ended. */
    fun sendResult(code: Int, data: Bundle?) {
        if (resultSent) return
        resultSent = true
        val receiver = arguments?.let {
            @Suppress("DEPRECATION")
            it.getParcelable<ResultReceiver>(KEY_RESULT_RECEIVER)
        }
        try {
            receiver?.send(code, data)
        } catch (e: Exception) {
            AccountLogUtil.error("AccountWebViewFragment", e.message)
        }
    }

    companion object {
        const val KEY_ACCOUNT_URL = "url"
        const val KEY_IS_PANEL = "is_panel"
        const val KEY_IS_VERIFY_OR_TEENAGE = "key_is_verify_or_teenage"
        const val KEY_TRACE_ID = "key_trace_id"
        const val KEY_RESULT_RECEIVER = "key_result_receiver"
        const val RESULT_CANCELED = 0
        const val RESULT_OK = -1

        @JvmStatic
        fun newInstance(
            url: String?,
            isPanel: Boolean,
            isVerifyOrTeenage: Boolean,
            traceId: String?,
            resultReceiver: ResultReceiver?
        ): AccountWebViewFragment {
            return AccountWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ACCOUNT_URL, url)
                    putBoolean(KEY_IS_PANEL, isPanel)
                    putBoolean(KEY_IS_VERIFY_OR_TEENAGE, isVerifyOrTeenage)
                    putString(KEY_TRACE_ID, traceId)
                    putParcelable(KEY_RESULT_RECEIVER, resultReceiver)
                }
            }
        }
    }
}
