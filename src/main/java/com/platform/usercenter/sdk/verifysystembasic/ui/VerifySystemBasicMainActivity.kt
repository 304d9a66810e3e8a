/*
 * Hosts the verification flow. After setting its theme and layout, it builds its own dependency
 * component, injects the factory provider, and gets session and verify view models scoped to this
 * activity, the same instances the fragment looks up through requireActivity(). It observes the
 * session view model's result live data and turns each progress state into a dialog fragment
 * through FragmentFactory. The dialog is reused by tag when the fragment manager already holds it,
 * and is shown, refreshed or dismissed according to the state's show flag. On destroy it passes an
 * empty name to ApkInfoUtil.setOverridePackageName.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.opensdk.impl.VerifyImpl
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil

import java.lang.ref.SoftReference

import javax.inject.Inject
import javax.inject.Provider

import kotlin.jvm.JvmField

class VerifySystemBasicMainActivity : BaseActivity() {

    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    @JvmField
    @Inject
    var mFactoryProvider: Provider<ViewModelProvider.Factory>? = null

    @JvmField
    @Inject
    var mVerifySystemBasicComponent: VerifySystemBasicComponent? = null

    private lateinit var mSessionViewModel: SessionViewModel

    private lateinit var mViewModel: VerifySysBasicViewModel
    private val mVerifyImpl: VerifyImpl = VerifyImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window is set up.
        setTheme(R.style.verify_sys_ColorTranslucentHasActionBarStyle)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.verify_sys_activity_basic_main)
        // The content view is already set, but the activity finishes at once without injecting or
        // observing anything.
        if (!VerifySystemAppInject.isInitialized) {
            UCLogUtil.i("VerifySystemBasicMainActivity", "create::init false")
            finish()
            return
        }
        mVerifySystemBasicComponent = VerifySystemAppInject.applicationComponent.provideVerifySystemBasicComponentFactory().create()
        mVerifySystemBasicComponent?.inject(this)
        // If the provider were null, a null factory would be passed and ViewModelProviders would
        // fall back to its default factory.
        mSessionViewModel = ViewModelProviders.of(this, mFactoryProvider?.get()).get(SessionViewModel::class.java)
        mViewModel = ViewModelProviders.of(this,  mFactoryProvider?.get()).get(VerifySysBasicViewModel::class.java)
        observeSessionProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        ApkInfoUtil.setOverridePackageName("")
    }

    /**
     * Shows, refreshes or dismisses the progress dialog that matches the given progress state.
     */
    private fun updateProgressFragment(activity: VerifySystemBasicMainActivity, progress: VerifySysProgressBean) {
        val fragmentManager = activity.supportFragmentManager
        // A null result, returned for any unrecognized progress type, makes this a no-op.
        FragmentFactory.createFragment(fragmentManager, progress)?.let { fragment ->
            if (progress.show) {
                // An already added dialog is updated in place only if it implements
                // IRefreshStatus; otherwise the new state is dropped.
                if (fragment.isAdded) {
                    (fragment as? IRefreshStatus)?.change(progress)
                } else {
                    fragment.show(activity.supportFragmentManager, FragmentFactory.getFragmentTag(fragment))
                }
            } else if (fragment.isAdded) {
                // dismissAllowingStateLoss permits dismissal even after the activity's state is
                // saved. A hide state for a dialog that is not added does nothing.
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    object FragmentFactory {

        /**
         * Looks up an existing dialog by tag before creating one, so repeated states reuse one
         * instance. For example, a second "show_loading_type" post finds the
         * VerifyRotatingFragment shown by the first and returns it. The first post creates one
         * with the state's textResId and cancelable values.
         */
        fun createFragment(fragmentManager: FragmentManager, progress: VerifySysProgressBean): DialogFragment? {
            var dialogFragment: DialogFragment? = null
            val refManager = SoftReference<FragmentManager>(fragmentManager)
            when (progress.type) {
                "show_loading_type" -> {
                    val fragment = refManager.get()?.findFragmentByTag(VerifyRotatingFragment.getTag()) as VerifyRotatingFragment?
                    if (fragment == null) {
                        dialogFragment = VerifyRotatingFragment.newInstance(progress.textResId, progress.cancelable)
                    } else {
                        dialogFragment = fragment
                    }
                }
                "show_check_type" -> {
                    // The elvis operator creates a new check dialog only when the tag lookup finds
                    // none; this type passes only textResId, not cancelable.
                    val fragment = refManager.get()?.findFragmentByTag(VerifySysCheckEnvFragment.getTag()) as VerifySysCheckEnvFragment? ?: VerifySysCheckEnvFragment.newInstance(
                        progress.textResId)
                    dialogFragment = fragment
                }
            }
            return dialogFragment
        }

        /**
         * Returns null for any other fragment type, and that null is then used as the show tag.
         */
        fun getFragmentTag(fragment: Fragment) =
            when (fragment) {
                is VerifyRotatingFragment -> VerifyRotatingFragment.getTag()
                is VerifySysCheckEnvFragment -> VerifySysCheckEnvFragment.getTag()
                else -> null
            }
    }

    private fun observeSessionProgress() {
        // The activity is the lifecycle owner, so states posted while it is stopped are delivered
        // once it becomes active again, the latest value only.
        mSessionViewModel.resultLiveData.observe(this, Observer {
            updateProgressFragment(this, it as VerifySysProgressBean)
        })
    }
}
