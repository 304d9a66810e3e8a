/*
 * Runs the main verification screen. On creation it reads the launching intent's messenger,
 * parameter config and JSON extras, gets view models scoped to the host activity, and registers
 * two lifecycle observers that share the messenger and the session view model. It then marks
 * keyguard authentication as busy when the lock screen is secure, and posts a "show_check_type"
 * progress state that the host activity turns into a dialog. When gather-info delivers a token,
 * the token is stored in the session view model and only then does the select-action observer
 * start the verify work.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.Messenger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.observer.SelectActionTypeObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil

import javax.inject.Inject

class VerifySysMainFragment : BaseFragment() {

    /**
     * Filled by mBasicComponent.inject(this) in onCreate, so it must not be read before injection
     * or when onCreate returned early.
     */
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    private lateinit var mViewModel: VerifySysBasicViewModel

    private lateinit var mSessionViewModel: SessionViewModel

    private var mMessenger: Messenger? = null

    private var mBasicComponent: VerifySystemBasicComponent? = null

    private var mBusinessParamConfig: VerifyBusinessParamConfig? = null

    private lateinit var mWebViewObserver: WebViewObserver

    private lateinit var mSelectActionTypeObserver: SelectActionTypeObserver

    private var mIsPanel: Boolean = false

    private var mDefaultToDeviceProtectedStorage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves the lateinit view models and observers unset, and no keyguard
        // check or info gathering runs for this fragment.
        if (!VerifySystemAppInject.isInitialized) {
            UCLogUtil.i("VerifySysMainFragment", "create::init false")
            return
        }
        mBasicComponent = VerifySystemAppInject.applicationComponent.provideVerifySystemBasicComponentFactory().create()
        mBasicComponent?.inject(this)
        activity?.intent?.apply {
            mMessenger = getParcelableExtra<Messenger>("key_messenger")
            // May be null when the extra is absent; that null is passed on to the Builder and to
            // the session view model.
            mBusinessParamConfig = getParcelableExtra("key_verify_param")
            getStringExtra("key_extra_params")?.let {
                val params = GsonUtil.fromJson(it, VerifyBusinessExtraParams::class.java)
                // The config is rebuilt from the intent's config with only deviceId replaced by
                // the extras' remark value.
                mBusinessParamConfig = VerifyBusinessParamConfig.Builder(mBusinessParamConfig).deviceId(params.remark).create()
                mDefaultToDeviceProtectedStorage = params.defaultToDeviceProtectedStorage
                UCLogUtil.w("VerifySysMainFragment", "VerifySysMainFragment defaultToDeviceProtectedStorage = $mDefaultToDeviceProtectedStorage")
            }
            // Defaults to false when the intent has no such extra.
            mIsPanel = getBooleanExtra("key_is_panel", false)
        }
        // View models are scoped to the host activity
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel::class.java)
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(VerifySysBasicViewModel::class.java)
        // The session view model is shared with the activity, so every holder of it sees this
        // config.
        mSessionViewModel.businessParamConfig = mBusinessParamConfig
        // Must be created before SelectActionTypeObserver, which takes it as a constructor
        // argument.
        mWebViewObserver = WebViewObserver(this, mMessenger, mSessionViewModel, mIsPanel, mDefaultToDeviceProtectedStorage)
        lifecycle.addObserver(mWebViewObserver)
        mSelectActionTypeObserver = SelectActionTypeObserver(this, mMessenger, mWebViewObserver, mViewModel, mSessionViewModel,
            mDefaultToDeviceProtectedStorage)
        lifecycle.addObserver(mSelectActionTypeObserver)
        ensureKeyguardAuth()
        startGatherInfo()
    }

    /**
     * Shows the environment check progress and starts verification once the gathered info arrives.
     */
    private fun startGatherInfo() {
        // The "show_check_type" type makes the activity's FragmentFactory pick the
        // environment-check dialog, shown through the activity's observer on resultLiveData.
        mSessionViewModel.resultLiveData.value = VerifySysProgressBean.create(R.string.verify_sys_check_env_str, true, true, "show_check_type")
        // The fragment is the lifecycle owner here, so the token is only delivered while it is
        // active. The token is set before startVerifyWork runs, so the work can read it from the
        // session view model.
        mViewModel.gatherInfo().liveData.observe(this, Observer { token ->
            UCLogUtil.i("VerifySysMainFragment", "gatherInfo done")
            mSessionViewModel.sessionToken = token
            mSelectActionTypeObserver.startVerifyWork()
        })
    }

    /**
     * Marks authentication as busy when the device has a secure lock screen.
     */
    private fun ensureKeyguardAuth() {
        val keyguardManager = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // A device without a secure lock screen leaves the busy state unchanged.
        if (keyguardManager.isKeyguardSecure) {
            AuthenticateUtil.setBusy(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return  inflater.inflate(R.layout.verify_sys_fragment_main,container,false)
    }

    companion object
}
