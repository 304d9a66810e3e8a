/*
 * Runs the minor verification flow in a translucent activity and reports the outcome to the caller
 * through a Messenger taken from the intent. onCreate injects dependencies, reads the messenger
 * and parameters, and checks for an account token. It then asks VerifySysBasicViewModel for the
 * child account page URL; on success the extended URL opens in a bottom sheet panel, while any
 * failure or cancel sends a result and finishes. Separately, SessionViewModel progress events
 * show, refresh or dismiss a check-environment or loading dialog through FragmentFactory.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Messenger
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.usercenter.accountsdk.AccountAgent
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.ConstantProvider
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.env.EnvConstantManager
import com.platform.usercenter.tools.log.UCLogUtil

import java.lang.ref.SoftReference

import javax.inject.Inject
import javax.inject.Provider

import kotlin.jvm.JvmField

private const val TAG = "TeenageAuthActivity"

/**
 * 未成年认证
 */
class TeenageAuthActivity : BaseActivity() {
    private lateinit var mViewModel: VerifySysBasicViewModel
    private lateinit var mSessionViewModel: SessionViewModel

    /**
     * Holds the sheet currently shown; onSheetCancelled clears it.
     */
    private var bottomSheetFragment: COUIBottomSheetDialogFragment? = null
    private var messenger: Messenger? = null
    /**
     * Filled from intent extras in onCreate; a missing extra becomes an empty string, and an empty
     * processToken is left out of the URL.
     */
    private var sceneParam = ""
    private var packageParam = ""
    private var processToken = ""
    private var component: VerifySystemBasicComponent? = null

    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    @Inject
    @JvmField
    var mFactoryProvider: Provider<ViewModelProvider.Factory>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the window being created.
        setTheme(R.style.verify_sys_ColorTranslucentHasActionBarStyle)
        super.onCreate(savedInstanceState)
        // Phones, and fold phones while folded, are locked to portrait; other devices keep their
        // default orientation.
        if (ConstantProvider.isMobilePhone() || (ConstantProvider.isFoldPhone() && ConstantProvider.isScreenFold())){
            //type=1:竖向
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.verify_sys_activity_teenage_main)
        // Without initialized injection no component can be created, so the activity closes at
        // once without sending any result.
        if (!VerifySystemAppInject.isInitialized) {
            finish()
            return
        }
        UCLogUtil.i(TAG, "create::init")
        component = VerifySystemAppInject.getOrCreateInstance().provideVerifySystemBasicComponentFactory().create()
        component?.inject(this)

        // Both view models use a factory from the injected provider, so these lines must follow
        // inject(this).
        mSessionViewModel = ViewModelProviders.of(this, mFactoryProvider?.get()).get(SessionViewModel::class.java)
        mViewModel = ViewModelProviders.of(this, mFactoryProvider?.get()).get(VerifySysBasicViewModel::class.java)
        observeSession()
        intent?.run {
            messenger = getParcelableExtra("key_messenger")
            sceneParam = getStringExtra("KEY_SCENE_PARAM").orEmpty()
            packageParam = getStringExtra("KEY_PACKAGE_PARAM").orEmpty()
            processToken = getStringExtra("KEY_PROCESS_TOKEN_PARAM").orEmpty()
        }
        UCLogUtil.i(TAG, "env-----" + EnvConstantManager.getInstance().ENV())
        val token = AccountAgent.getToken(this, "")
        // Only whether the token is empty is logged, never its value.
        UCLogUtil.i(TAG, "token-----" + (if (TextUtils.isEmpty(token)) "empty" else "present"))
        // With no token, a failure with message noToken is sent and the activity closes before any
        // request is made.
        if (TextUtils.isEmpty(token)) {
            SendMsgUtil.sendVerifyResult(messenger,
                InnerVerifyResultData(
                    "VERIFY_RESULT_CODE_FAILED",
                    "noToken",
                    InnerVerifyResultData.Data(null, false)),
                null, null, "VERIFY_TYPE"
            )
            finish()
            return
        }
        val resultLiveData = mViewModel.queryChildAccountUrl(token, "child.account.url")
        // Loading emissions are ignored; any other emission either opens the sheet when data is
        // present, or reports failure and finishes.
        resultLiveData.observe(this, {
            if (Resource.isLoading(it.status)) {
                return@observe
            }

            if (it.data != null) {
                UCLogUtil.i(TAG, "queryChildAccountUrl-- success--")
                val requestUrl = it.data!!.requestUrl
                showBottomSheet(requestUrl)
            } else {
                UCLogUtil.i(TAG, "queryChildAccountUrl--request--fail--")
                // A success status with no data sends VERIFY_RESULT_CODE_FAILED; any other status
                // sends its code as a string, so code 500 becomes "500". The message comes from
                // the resource.
                SendMsgUtil.sendVerifyResult(messenger,
                    InnerVerifyResultData(
                        if (Resource.isSuccessed(it.status)) "VERIFY_RESULT_CODE_FAILED" else "" + it.code,
                        it.message,
                        InnerVerifyResultData.Data(null, false)
                    ),
                    null, null, "VERIFY_TYPE"
                )
                finish()
            }
        })
    }

    private fun showBottomSheet(url: String) {
        val expandPackageStr = if (url.contains("?")) {
            "&appPkg="
        } else "?appPkg="
        var finalUrl = url + expandPackageStr + packageParam + "&appScene=" + sceneParam
        // processToken is appended only when non-empty, giving ...&appScene=s&processToken=t.
        if(!TextUtils.isEmpty(processToken)){
            finalUrl = "$finalUrl&processToken=$processToken"
        }
        val bottomSheetFragment = COUIBottomSheetDialogFragment()
        val fragment = TeenagePanelFragment.newInstance(finalUrl)
        bottomSheetFragment.x(fragment)
        bottomSheetFragment.u(false)
        bottomSheetFragment.z {
            onSheetCancelled(this)
        }
        bottomSheetFragment.show(supportFragmentManager, "bottom_sheet")
        // show() commits its transaction asynchronously, so the dialog may not exist yet; posting
        // to the root view defers the lookup to a later main-thread message. If the view is
        // missing, the step is skipped.
        findViewById<View>(R.id.account_topmost_layout)?.post { setDraggableDialog(bottomSheetFragment) }
        this.bottomSheetFragment = bottomSheetFragment
    }

    private fun setDraggableDialog(bottomSheetFragment: COUIBottomSheetDialogFragment) {
        val dialog = bottomSheetFragment.dialog
        // Only a COUIBottomSheetDialog is adjusted; any other dialog, or none, is left as is.
        if (dialog is COUIBottomSheetDialog) {
            dialog.p2(true)
        }
    }

    private fun onSheetCancelled(activity: TeenageAuthActivity) {
        activity.bottomSheetFragment = null
        // Once the activity is finishing, no cancel result is sent, so a flow that has already
        // ended does not also report a cancel.
        if (activity.isFinishing) {
            return
        }
        activity.intent?.let {
            // The cancel result is tagged TEENAGE_TYPE, while the failure paths in onCreate use
            // VERIFY_TYPE; the messenger is read again from the intent.
            SendMsgUtil.sendVerifyResult(it.getParcelableExtra<Messenger>("key_messenger"),
                InnerVerifyResultData(
                    "VERIFY_RESULT_CODE_CANCEL",
                    "",
                    InnerVerifyResultData.Data(null, true)),
                null, null, "TEENAGE_TYPE"
            )
        }
        activity.finish()
    }

    private fun observeSession() {
        mSessionViewModel.resultLiveData.observe(this, { progress ->
            handleProgress(this, progress as VerifySysProgressBean)
        })
    }

    private fun handleProgress(activity: TeenageAuthActivity, progress: VerifySysProgressBean) {
        // The factory returns a fragment found by tag, a new one, or null for an unknown progress
        // type, in which case nothing happens.
        val fragment = FragmentFactory.createFragment(activity.supportFragmentManager, progress)
        if (progress.isShow) {
            if (fragment != null) {
                // A fragment that is already added is refreshed in place when it implements
                // IRefreshStatus, instead of being shown a second time.
                if (fragment.isAdded) {
                    if (fragment is IRefreshStatus) {
                        fragment.change(progress)
                    }
                } else {
                    // 添加新 Fragment
                    fragment.show(activity.supportFragmentManager, FragmentFactory.getFragmentTag(fragment))
                }
            }
        } else {
            if (fragment != null) {
                // A fragment that was never added needs no dismissal; an instance created just for
                // this check is simply dropped.
                if (fragment.isAdded) {
                    //优先使用该方法，避免状态丢失报错
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Maps show_check_type to VerifySysCheckEnvFragment and show_loading_type to
     * VerifyRotatingFragment. Looking up the tag first reuses a fragment already in the manager,
     * so repeated events do not stack duplicate dialogs.
     */
    object FragmentFactory {
        fun createFragment(supportFragmentManager: FragmentManager, progress: VerifySysProgressBean): DialogFragment? {
            //创建软引用
            val fragmentManagerWR = SoftReference(supportFragmentManager)
            return when (progress.type) {
                "show_check_type" -> {
                    var fragment = fragmentManagerWR.get()?.findFragmentByTag(VerifySysCheckEnvFragment.getTag())
                        ?.let { (it as VerifySysCheckEnvFragment) }
                    if (fragment == null) {
                        fragment = VerifySysCheckEnvFragment.newInstance(progress.message)
                    }
                    fragment
                }
                "show_loading_type" -> {
                    var fragment = fragmentManagerWR.get()?.findFragmentByTag(
                        VerifyRotatingFragment.getTag())
                        ?.let { (it as VerifyRotatingFragment) }
                    if (fragment == null) {
                        fragment = VerifyRotatingFragment.newInstance(progress.message, progress.extra)
                    }
                    fragment
                }
                else -> null
            }
        }

        /**
         * Returns the same tag that createFragment looks up, so a shown fragment can be found
         * again later; any other type gets null.
         */
        fun getFragmentTag(fragment: Fragment): String? {
            return when (fragment) {
                is VerifyRotatingFragment -> VerifyRotatingFragment.getTag()
                is VerifySysCheckEnvFragment -> VerifySysCheckEnvFragment.getTag()
                else -> null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets ApkInfoUtil's override package name to an empty string on every destroy,
        // whichever path ended the flow.
        ApkInfoUtil.setOverridePackageName("")
    }
}
