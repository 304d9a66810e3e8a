/*
 * A placeholder fragment that decides which home page implementation to host in fag_container once
 * remote config is ready. newInstance stores the page key and name in the arguments.
 * showFragmentContentView reads them back and either loads at once or starts a countdown that
 * checks ConfigManager every 100 ms for up to 3 seconds. loadPageFragment picks the native
 * StoreFragment or HomeReactFragment and shows it through childFragmentManager. onDestroy cancels
 * any countdown still running.
 */
package com.ixlalor.mall.view

import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.tools.FragmentUtils
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.EmptyReactFragmentBinding
import com.ixlalor.mall.store.fragment.StoreFragment
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.ReactNativeConfigUtils
import com.ixlalor.store.react.store.HomeReactFragment

class EmptyReactFragment : StoreBaseFragment<EmptyBaseVModel, EmptyReactFragmentBinding>() {
    private val needLoadingView = false
    private val pageName: String = EmptyReactFragment::class.simpleName ?: ""
    private val layoutId: Int = R.layout.empty_react_fragment
    private var rnPageName:String? = null
    /**
     * Created once on first need and reused by later calls to showFragmentContentView.
     */
    private var fakeTimer: CountDownTimer? = null
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView
    }

    override fun getPageName(): String {
        return pageName
    }

    companion object {
        /**
         * Never returns null. The page key is stored under "rn_page" and rnPageName under
         * "rn_page_name".
         */
        fun newInstance(rnPage: String, rnPageName: String?): EmptyReactFragment? {
            val f = EmptyReactFragment()
            // Also set on the field. showFragmentContentView prefers the argument value and keeps
            // this field only when the argument is null.
            f.rnPageName = rnPageName
            val args = Bundle()
            args.putString("rn_page", rnPage)
            args.putString("rn_page_name", rnPageName)
            f.arguments = args
            return f
        }
    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        fakeTimer?.cancel()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        val page = arguments?.getString("rn_page") ?: ""
        rnPageName = arguments?.getString("rn_page_name") ?: rnPageName
        if (ConfigManager.isRemoteLoaded()){
            loadPageFragment(page)
        }
        else {
            // Wait up to 3 seconds for the remote config, then load the page anyway
            if (fakeTimer == null) {
                // Example: if config loads at 1.2 s, a tick loads the page and cancels the timer,
                // so onFinish does not run. If config never loads, onFinish loads at 3 s and
                // isReactPage returns false, which gives StoreFragment.
                fakeTimer = object :CountDownTimer(3000, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (ConfigManager.isRemoteLoaded()) {
                            loadPageFragment(page)
                            fakeTimer?.cancel()
                        }
                    }
                    override fun onFinish() {
                        loadPageFragment(page)
                    }
                }
            }
            // Cancel followed by start restarts the full 3 second window when
            // showFragmentContentView runs again while waiting.
            fakeTimer?.cancel()
            fakeTimer?.start()
        }



    }

    private fun loadPageFragment(page: String){
        var loadFragment: Fragment
        // The order of choice is: the forced-native flag wins; otherwise a page enabled for React
        // in remote config gets HomeReactFragment; every other page gets StoreFragment with
        // rnPageName.
        if (isNativeHomeForced()) {
            loadFragment = StoreFragment.newInstance(rnPageName)
        } else {
            loadFragment = if (isReactPage(page)) {
                HomeReactFragment()
            } else {
                StoreFragment.newInstance(rnPageName)
            }
        }
        FragmentUtils.showFragment(childFragmentManager, loadFragment, R.id.fag_container)
    }

    private fun isNativeHomeForced(): Boolean {
        // The force flag is read only outside production release builds, and it defaults to false
        // when the key is absent.
        return !AppEnvironment.isProductionRelease() && EasyDataStore.getBoolean("isNativeHomePageForceOpen", false)
    }
    private fun isReactPage(name: String):Boolean {
        var isReactPage = false
        // Until remote config is loaded, no page counts as a React page.
        if (ConfigManager.isRemoteLoaded()) {
            isReactPage = ReactNativeConfigUtils.isPageEnabled(AppServiceHelper.getAppFlag() , name)
        }
        return isReactPage
    }

}
