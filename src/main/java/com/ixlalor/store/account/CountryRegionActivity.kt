/*
 * A screen for choosing a country and store region with a picker, then applying the choice through
 * AppServiceHelper and closing. Companion helpers build or start its Intent and attach the
 * optional push-source extras, which onCreateActivityFragment later hands to the push landing-page
 * report. Its base-class settings are fixed: no loading view, no app bar and no immersive mode.
 * Confirming shows a loading overlay until the apply callback finishes the activity on the UI
 * thread.
 */
package com.ixlalor.store.account

import android.content.Context
import android.content.Intent
import android.view.View

import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.databinding.ActivityCountryRegionBinding
import com.ixlalor.store.account.viewmodel.CountryRegionVModel
import com.ixlalor.store.base.component.toolbar.AppBarEntity
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

class CountryRegionActivity :
    ScreenOrientationUnspecifiedBaseActivity<CountryRegionVModel, ActivityCountryRegionBinding>() {


    companion object {
        @JvmOverloads
        @JvmStatic
        fun intentFor(
            context: Context,
            sourceFrom: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ): Intent =
            createIntent(context, sourceFrom, messageId, pushData)


        @JvmOverloads
        @JvmStatic
        fun startActivity(
            context: Context,
            sourceFrom: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ): Unit =
            start(context, sourceFrom, messageId, pushData)

        fun createIntent(
            context: Context,
            sourceFrom: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ): Intent {
            return Intent(context, CountryRegionActivity::class.java).apply {
                // Each extra is added only when the value is non-null and non-blank, e.g.
                // sourceFrom "" or "  " adds no source_from key.
                sourceFrom?.takeIf { it.isNotBlank() }?.let {
                    putExtra("source_from", sourceFrom)
                }
                messageId?.takeIf { it.isNotBlank() }?.let {
                    putExtra("message_id", messageId)
                }
                pushData?.takeIf { it.isNotBlank() }?.let {
                    putExtra("push_data", pushData)
                }
            }
        }

        /**
         * Starts from the caller's context, so a non-Activity context needs whatever launch flags
         * the platform requires, and createIntent adds none.
         */
        fun start(
            context: Context,
            sourceFrom: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ): Unit =
            context.startActivity(createIntent(context, sourceFrom, messageId, pushData))
    }

    //根据当前Activity的页面加载，增加一个类变量，true：需要页面加载，false：不需要页面加载(默认)
    private var needLoadingView = false

    //根据当前Activity的页面是否有AppBar，增加一个类变量，true：需要AppBar，false：不需要AppBar(默认)
    private var needAppBar = false

    //如果当前页面使用沉浸式（透明状态栏、导航栏），则重写 isImmersivePage判断为true（默认false）
    private var isImmersive = false

    //重写该接口，返回当前页面的 layoutResId
    private val layoutRes: Int by lazy {
        // Resolved lazily on the first getLayoutId call and cached afterwards.
        layoutResId()
    }

    /**
     * 重写该接口，返回当前页面的 layoutResId
     */
    override fun getLayoutId(): Int = layoutRes

    override fun getNeedLoadingView() = needLoadingView
    override fun getNeedAppBar() = needAppBar

    //设置当前页面是否 是沉浸式（透明状态栏、导航栏），否返回false（默认），是则返回true
    override fun isImmersivePage() = isImmersive

    /**
     * simpleName is nullable in Kotlin reflection, so it falls back to an empty string.
     */
    private val pageName: String = CountryRegionActivity::class.simpleName ?: ""
    override fun getPageName() = pageName

    /**
     * Holds a color resource id, not a resolved color value.
     */
    private val navigationBarColor = com.ixlalor.store.R.color.color_dark_white
    override fun getNavigationBarColor() = navigationBarColor


    /**
     * Status bar icons are dark only in day mode, e.g. night mode gives light icons on the same
     * status bar color resource.
     */
    override fun onCreateActivityFragment() {
        // 设置状态栏深色图
        SystemUIUtils.setStatusBarIconDark(this@CountryRegionActivity, !ThemeUtils.isNightMode(this))
        val statusBarColor = ResourcesUtils.getColor(com.ixlalor.store.R.color.color_dark_white)
        SystemUIUtils.setStatusBarColor(this, statusBarColor)

        binding.appBar.setData(
            AppBarEntity(
                title = getString(com.ixlalor.store.R.string.str_account_setting_country_region),
                isShowBackBtn = true
            ) {
                // The back button only finishes the activity, without any result.
                finishFromBar()
            }
        )

        // The list must be loaded before actionClickConfirm can find a selected option.
        binding.countryPickerView.loadCountries(true)

        // Uses the intent that created this screen, which may carry the extras added by
        // createIntent.
        ReportIntentUtil.reportPushMsgLandingPageForActivity(getIntent(), this@CountryRegionActivity)
    }

    /**
     * Bound from the layout, so it needs the single View parameter.
     */
    fun actionClickConfirm(v: View) {
        // With no selection nothing is applied, but the analytics event below still fires on every
        // click.
        binding.countryPickerView.selectedOption?.let {
            binding.llyLoading.visibility = View.VISIBLE
            binding.progressBar.indeterminateMode = true
            // The selected option must have region, store and country set, or the non-null
            // assertions throw before anything is applied.
            val region = it.region!!
            val store = it.store!!
            AppServiceHelper.applyCountryStoreSetting(
                this, true,
                region, store, it.country!!
            ) { msg ->
                runOnUiThread {
                    // The overlay is hidden and the activity finished on the UI thread because the
                    // callback may arrive on another thread.
                    binding.llyLoading.visibility = View.GONE
                    binding.progressBar.indeterminateMode = false
                    finish()
                }
            }
        }
        // Sent on every confirm click, whether or not a country was applied.
        AnalyticsHelper.onEvent(
            "country_select",
            mapOf(
                "current_screen" to "Country Region",
                "function_name" to ResourcesUtils
                    .getString(com.ixlalor.store.R.string.str_country_picker_confirm),
                "firebase_screen_class" to "CountryRegionActivity"
            )
        )
    }

    /**
     * Returns a new view model each time the base class asks for one.
     */
    override fun createViewModel(): CountryRegionVModel {
        return CountryRegionVModel()
    }


    /**
     * Uses this module's R, while the colors and strings above come from com.ixlalor.store.R.
     */
    private fun layoutResId(): Int {
        return R.layout.activity_country_region
    }

    private fun finishFromBar() {
        finish()
    }
}
