/*
 * Opens the verification web page in VerifySysWebExtActivity and forwards its result to the
 * caller. On the owner's onCreate, it registers an activity-result launcher with the host
 * activity's registry. startWebView packs the URL, SDK flag and brand into a WebViewData and
 * launches it, and the contract adds the panel and storage flags as extras. When the page returns,
 * the JSON result is parsed, sent through the messenger with the session's business parameters,
 * and the host activity is finished.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.content.Context
import android.content.Intent
import android.os.Messenger
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.tools.log.UCLogUtil

@Keep
class WebViewObserver(
    private var fragment: Fragment,
    private var messenger: Messenger?,
    private var mSessionViewModel: SessionViewModel?,
    private val isPanel: Boolean,
    private val defaultToDeviceProtectedStorage: Boolean? = false
) : DefaultLifecycleObserver {

    companion object {
        val TAG: String = WebViewObserver::class.java.simpleName
    }

    /**
     * Lateinit and set in onCreate, so calling startWebView before then throws.
     */
    private lateinit var mLauncher: ActivityResultLauncher<WebViewData>

    private fun start(owner: LifecycleOwner) {
        // Registration must happen before the owner reaches STARTED, which is why it runs from
        // onCreate; the key is this object's hashCode, giving each observer instance its own
        // registry entry.
        mLauncher = fragment.activity?.activityResultRegistry?.register(hashCode().toString(), owner,
                object : ActivityResultContract<WebViewData, InnerVerifyResultData?>() {

                    override fun createIntent(context: Context, webData: WebViewData): Intent {
                        return Intent(fragment.requireActivity(), VerifySysWebExtActivity::class.java).apply {
                            // With CLEAR_TOP, an existing instance of the web activity in the task
                            // is reused and the activities above it are cleared.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            putExtra("key_web_url", webData.url)
                            putExtra("key_open_sdk", webData.isOpenSDK)
                            putExtra("key_brand", webData.currentBrand)
                            putExtra("key_is_panel", isPanel)
                            putExtra("key_defaultToDeviceProtectedStorage", defaultToDeviceProtectedStorage)
                            UCLogUtil.w(TAG, "createIntent defaultToDeviceProtectedStorage = $defaultToDeviceProtectedStorage")
                        }
                    }

                    override fun parseResult(resultCode: Int, intent: Intent?): InnerVerifyResultData? {
                        var verifyResult = ""
                        // A missing intent or extra, such as when the activity ends without
                        // setting data, leaves verifyResult empty for the parse below.
                        if (intent != null && intent.hasExtra("key_verifyResult")) {
                            verifyResult = intent.extras?.getString("key_verifyResult") as String
                        }
                        // If parsing yields null, a result coded VERIFY_RESULT_CODE_FAILED is
                        // returned instead, so the callback always receives a non-null value.
                        return JsonUtils.fromJson(verifyResult, InnerVerifyResultData::class.java) as InnerVerifyResultData?
                                ?: InnerVerifyResultData(
                                        "VERIFY_RESULT_CODE_FAILED")
                    }
                }) { data ->
            SendMsgUtil.sendVerifyResult(
                messenger,
                data,
                mSessionViewModel?.businessParamConfig?.businessId,
                mSessionViewModel?.businessParamConfig?.requestCode,
                mSessionViewModel?.businessParamConfig?.operateType
            )
            // The host activity closes after every result, whether success or failure.
            fragment.activity?.finish()
        } as ActivityResultLauncher<WebViewData>
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        start(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dropped so the observer no longer holds the messenger once the owner is destroyed.
        messenger = null
    }

    fun startWebView(url: String?, isOpenSDK: Boolean = false, currentBrand: String? = null) {
        // When the fragment is not added, the page is not opened and the host activity is finished
        // instead.
        if(fragment.isAdded) {
            mLauncher.launch(WebViewData(url, isOpenSDK, currentBrand))
            fragment.activity?.let {
                // Passing zero for both animations turns off the transition for this launch.
                fragment.activity?.overridePendingTransition(0, 0)
            }
        } else {
            fragment.activity?.finish()
        }
    }

    data class WebViewData(
        val url: String?,
        val isOpenSDK: Boolean,
        val currentBrand: String?
    )
}
