/*
 * This headless fragment works out a country in one of two ways and hands it to its parent as a
 * fragment result under "COUNTRY_CALLBACK_KEY". It either looks the country up from a region or
 * opens CountryActivity so the user can pick one. onCreate reads the mode from the arguments, and
 * onResume runs it once, guarded by launched, which is saved in the instance state so a recreated
 * fragment does not run it again. Both paths end in deliverResult. findCountryByArea is also
 * called by CountryCodeByAreaCallback to turn a countries response into a Country. If injection is
 * not initialized, onCreate stops early, no mode is set and nothing runs.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.platform.usercenter.country.DefaultCountryLoader
import com.platform.usercenter.country.ui.CountryActivity
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.Country
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment
import com.support.appcompat.R

import javax.inject.Inject

import org.json.JSONObject

/**
 * 此Fragment作用有两个
 * 1.作为国家列表界面的容器，并传递对应参数实现统一管理 ；
 * 2.作为国家区号功能的实现类，返回数据给web层使用
 */
internal class SelectCountryH5ContainerFragment : Fragment() {

    /**
     * The component injects this provider, and onCreate casts what get() returns to a
     * ViewModelProvider.Factory.
     */
    @JvmField
    @Inject
    var viewModelFactory: javax.inject.Provider<*>? = null

    /**
     * The view model is fetched with requireActivity() as the store, so it is scoped to the host
     * activity, not to this fragment.
     */
    private var viewModel: VerifySysBasicViewModel? = null

    /**
     * This stays null when onCreate returns early, and then launchCountryPicker starts no
     * activity.
     */
    private var countryLauncher: ActivityResultLauncher<Intent>? = null

    private var openCountryListPage = false

    /**
     * If both mode flags are true, onResume runs only the area lookup.
     */
    private var getCountryByArea = false
    // 表示是否为模态启动（true为模态，false为非模态）
    private var isLauncherPageInModal = false

    /**
     * The region sent by the web layer, used only when the runtime region is not China.
     */
    private var jsArea: String? = null

    /**
     * Keeps the selected action to at most one run per fragment, even after its state is restored.
     */
    private var launched = false

    companion object {

        internal const val TAG = "SelectCountryH5ContainerFragment"

        private const val IS_LAUNCH_KEY = "IS_LAUNCH_KEY"

        /**
         * When the loader gives null, DefaultCountryLoader.defaultCountry is used instead, and its
         * name, code and callingCode fill the result Country.
         */
        private fun onDefaultCountryLoaded(
            self: SelectCountryH5ContainerFragment,
            country: com.platform.usercenter.country.bean.Country?
        ) {
            var c = country
            if (c == null) {
                c = DefaultCountryLoader.defaultCountry
            }
            self.deliverResult(Country(c!!.name, c.code, c.callingCode))
        }

        /**
         * A result is delivered only when the picker returned a COUNTRY_NAME extra, so a cancelled
         * pick sends nothing to the parent.
         */
        private fun onCountryPicked(
            self: SelectCountryH5ContainerFragment,
            result: ActivityResult?
        ) {
            val data = result!!.data
            if (data?.getStringExtra(CountryActivity.COUNTRY_NAME) != null) {
                val countryName = data.getStringExtra(CountryActivity.COUNTRY_NAME)
                val countryLanguage = data.getStringExtra(CountryActivity.COUNTRY_LANGUAGE)
                val countryCode = data.getStringExtra(CountryActivity.COUNTRY_CODE)
                self.deliverResult(Country(countryName, countryLanguage, countryCode))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When injection is not ready, super.onCreate must still be called before returning, or
        // the fragment framework throws.
        if (!VerifySystemAppInject.isInitialized) {
            UCLogUtil.info(TAG, "mHastInit = false")
            super.onCreate(savedInstanceState)
            return
        }
        VerifySystemAppInject.getOrCreateInstance().provideVerifySystemBasicComponentFactory()
            .create().inject(this)
        viewModel = ViewModelProviders.of(
            this.requireActivity(),
            viewModelFactory?.get() as ViewModelProvider.Factory?
        ).get(VerifySysBasicViewModel::class.java)
        super.onCreate(savedInstanceState)

        // 从 Fragment 参数中获取 openCountryListPage、getCountryByArea、isLauncherPageInModal 和 jsArea
        savedInstanceState?.let {
            launched = it.getBoolean(IS_LAUNCH_KEY, false)
        }
        // Keys missing from the arguments read as false or null, so no mode is active.
        if (arguments != null) {
            openCountryListPage = requireArguments().getBoolean("openCountryListPage")
            getCountryByArea = requireArguments().getBoolean("getCountryByArea")
            isLauncherPageInModal = requireArguments().getBoolean("isLauncherPageInModal")
            jsArea = requireArguments().getString("jsArea")
        }

        // 注册 ActivityResultLauncher
        countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            SelectCountryH5ContainerFragment.onCountryPicked(this@SelectCountryH5ContainerFragment, result)
        }
    }

    override fun onResume() {
        super.onResume()
        UCLogUtil.info(TAG, "$getCountryByArea,$openCountryListPage,$launched")
        // Example: on the first resume with getCountryByArea true, the lookup runs. When the user
        // comes back from another screen, launched is already true, so nothing runs again.
        if (!launched) {
            launched = true
            if (getCountryByArea) {
                getCountryCodeByArea(jsArea)
            } else if (openCountryListPage) {
                launchCountryPicker()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_LAUNCH_KEY, launched)
    }

    private fun getCountryCodeByArea(jsArea: String?) {
        // In the China region, the device region replaces the region given by the page.
        val area = if (UCRuntimeEnvironment.isRegionChina) {
            UCDeviceInfoUtil.getDeviceRegion()
        } else {
            jsArea
        }
        DefaultCountryLoader.getCountry(area) { country ->
            SelectCountryH5ContainerFragment.onDefaultCountryLoaded(this@SelectCountryH5ContainerFragment, country)
        }
    }

    /**
     * The steps run in this order: a null response returns getCountry(). A complete default triple
     * in the response is first stored through setCountry. An empty curRegion then returns
     * getCountry(). Otherwise countryList is searched. Example: with curRegion "ab" and an entry
     * whose countryCode is "AB", the match ignores case and returns code "AB" as spelled in the
     * list.
     */
    internal fun findCountryByArea(curRegion: String?,
                                   countriesInfoResult: CountriesInfoResult?): Country {
        if (countriesInfoResult == null) {
            return getCountry()
        }
        // The default is stored only when all three default fields are non-empty. If any one is
        // empty, nothing is stored.
        if (!(TextUtils.isEmpty(countriesInfoResult.defaultCountryCallingCode)
                    || TextUtils.isEmpty(countriesInfoResult.defaultCountryCode)
                    || TextUtils.isEmpty(countriesInfoResult.defaultCountryName))
        ) {
            setCountry(
                Country(
                    countriesInfoResult.defaultCountryName,
                    countriesInfoResult.defaultCountryCode,
                    countriesInfoResult.defaultCountryCallingCode
                )
            )
        }

        try {
            if (TextUtils.isEmpty(curRegion)) {
                return getCountry()
            }
            val countryList = countriesInfoResult.countryList
            // countryList must be a map from a group key to an array of entries. Any other type,
            // or an entry missing countryCode, countryName or countryCallingCode, throws. The
            // catch below handles it, and the method falls through to getCountry().
            val jsonObject = JSONObject(countryList as Map<*, *>)
            // The first entry that matches, in the order the keys are iterated, is the one
            // returned.
            for (key in jsonObject.keys()) {
                val countryArray = jsonObject.getJSONArray(key)
                for (i in 0 until countryArray.length()) {
                    val countriesItem = countryArray.getJSONObject(i)
                    val countryCode = countriesItem.getString("countryCode")
                    if (curRegion.equals(countryCode, ignoreCase = true)) {
                        return Country(
                            countriesItem.getString("countryName"),
                            countryCode,
                            countriesItem.getString("countryCallingCode")
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            UCLogUtil.logException(ex)
        }
        return getCountry()
    }

    /**
     * The success path uses the defaults, 0 and "". The same string is both the request key and
     * the bundle key for the country, so the parent's listener must use "COUNTRY_CALLBACK_KEY".
     */
    internal fun deliverResult(country: Country, code: Int = 0, message: String? = "") {
        val data = Bundle().apply {
            putParcelable("COUNTRY_CALLBACK_KEY", country)
            putInt("code", code)
            putString("message", message)
        }
        try {
            // parentFragmentManager throws when the fragment is not attached. In that case the
            // result is dropped and only a warning is logged.
            parentFragmentManager.setFragmentResult("COUNTRY_CALLBACK_KEY", data)
        } catch (e: Exception) {
            UCLogUtil.warn("SelectCountryH5ContainerFragment", "getParentFragmentManager() is null")
        }
    }

    private fun launchCountryPicker() {
        countryLauncher?.let {
            val intent = Intent(requireContext(), CountryActivity::class.java).apply {
                putExtra("EXTRA_OPEN_IN_MODAL", isLauncherPageInModal)  // 传递 isLauncherPageInModal 值
            }
            it.launch(intent)
        }
        // The transition is overridden right after launch so the modal picker uses the slide-up
        // and slide-down animations.
        if (isLauncherPageInModal) {
            requireActivity().overridePendingTransition(
                R.anim.coui_push_up_enter_activitydialog,
                R.anim.coui_push_down_exit_activitydialog
            )
        }
    }
}
