/*
 * Runs the account settings screen, which shows the app cache size, the installed version, a flag
 * for a newer version and a link to the message center. onCreateActivityFragment styles the system
 * bars, builds the back-button app bar and exposes this activity to the data-binding layout, which
 * can read the observable fields and call the public click methods. It then measures the cache and
 * asks the view model for the latest version, which comes back through the ISettingResp callback
 * onVersion. Clearing the cache goes from size check to confirmation dialog to deletion, and then
 * to a delayed refresh of the shown size.
 */
package com.ixlalor.store.account

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.util.Files
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.FileUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.databinding.ActivitySettingBinding
import com.ixlalor.store.account.listener.ISettingResp
import com.ixlalor.store.account.message.BaseMessageNotificationActivity
import com.ixlalor.store.account.viewmodel.SettingVModel
import com.ixlalor.store.base.component.toolbar.AppBarEntity
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

class SettingActivity :
    ScreenOrientationUnspecifiedBaseActivity<SettingVModel, ActivitySettingBinding>(),
    ISettingResp {
    /**
     * The layout id is resolved once, on first use, and getLayoutId returns the cached value from
     * then on.
     */
    private val layoutIdLazy: Lazy<Int> = lazy {
        resolveLayoutId()
    }

    override fun getNeedAppBar(): Boolean = false

    override fun getNeedLoadingView(): Boolean = false
    override fun getLayoutId(): Int
        = layoutIdLazy.value

    override fun getPageName(): String = SettingActivity::class.simpleName ?: ""
    override fun isImmersivePage(): Boolean = false

    override fun getNavigationBarColor(): Int = com.ixlalor.store.R.color.color_dark_white


    /**
     * Holds the formatted size of the app cache directory. It is set on create and again after a
     * clear, and it may hold null because formatCacheSize returns String?.
     */
    val cache = ObservableField<String>()
    /**
     * Read once when the activity is constructed and never updated afterwards.
     */
    val version = ObservableField<String>(AppServiceHelper.getVersionName())
    /**
     * Becomes true only when the fetched version code is greater than the installed one. For
     * example, fetched 120 against installed 118 gives true, and equal codes give false.
     */
    val visibilityNew = ObservableBoolean(false)

    override fun onCreateActivityFragment() {
        SystemUIUtils.setStatusBarLightMode(
            this, !ThemeUtils.isNightMode(this)
        )
        SystemUIUtils.setNavigationBarColor(this, ResourcesUtils.getColor(com.ixlalor.store.R.color.color_dark_white))
        val appBarEntity = AppBarEntity(
            getString(com.ixlalor.store.R.string.str_account_setting),
            isShowBackBtn = true,
            clickCallBack = {
                finishActivity(this)
            }
        )
        // Gives the layout access to cache, version, visibilityNew and the click handlers.
        binding.setActivity(this)
        binding.appBar.setData(appBarEntity)
        cache.set(formatCacheSize())
        initView()
        // The result arrives asynchronously through onVersion, not as a return value.
        loadData()
        // Reports the launch intent, which may carry the source_from, message_id and push_data
        // extras that intentFor adds.
        ReportIntentUtil.reportPushMsgLandingPageForActivity(intent, this)
    }

    private fun initView() {
        binding.clNotification.setOnClickListener { v ->
            openMessageCenter(this, v)
        }
    }

    private fun loadData() {
        viewModel.fetchVersion()
    }

    override fun onVersion(version: Int) {
        visibilityNew.set(version > AppServiceHelper.getVersionCode())
    }

    override fun createViewModel(): SettingVModel {
        return SettingVModel(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the disposables held by the view model after the base teardown has run.
        viewModel.clearDisposables()
    }


    /**
     * Measures the whole app cache directory in bytes and turns the size into a display string.
     */
    private fun formatCacheSize(): String? {
        return FileUtils.formatSize(
            FileUtils.getDirSize(
                ContextGetterUtils.getContext().cacheDir
            ), 1
        )
    }

    /**
     * A size of zero or less only shows the no-cache toast and skips the dialog. Any positive size
     * asks for confirmation first.
     */
    private fun handleClearCache() {
        val dirSize =
            FileUtils.getDirSize(ContextGetterUtils.getContext().cacheDir)
        if (dirSize <= 0L) {
            val msg = getString(com.ixlalor.store.R.string.str_account_no_cache)
            ToastUtils.show(msg)
        } else {
            showClearCacheDialog()
        }
    }

    fun clickClearBtn() {
        handleClearCache()
    }

    fun clickCountryBtn() {
        CountryRegionActivity.start(this)
    }

    fun clickVersionBtn() {
        AppServiceHelper.showNewVersionDialog(false)
    }

    private fun openMessageCenter(activity: SettingActivity, view: View) {
        BaseMessageNotificationActivity.launchPlatform(activity)
    }

    companion object {
        @JvmStatic
        fun intentFor(
            context: Context,
            sourceFrom: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ): Intent {
            // Each extra is added only when it is non-null and non-blank. For example, sourceFrom
            // " " is left out, while messageId "42" is put under message_id.
            return Intent(context, SettingActivity::class.java).apply {
                if (!sourceFrom.isNullOrBlank()) {
                    putExtra("source_from", sourceFrom)
                }
                if (!messageId.isNullOrBlank()) {
                    putExtra("message_id", messageId)
                }
                if (!pushData.isNullOrBlank()) {
                    putExtra("push_data", pushData)
                }
            }
        }

        @JvmStatic
        fun start(
            context: Context,
            sourceFrom: String?,
            messageId: String?,
            pushData: String?
        ) {
            context.startActivity(intentFor(context, sourceFrom, messageId, pushData))
        }
    }


    private fun resolveLayoutId(): Int {
        return R.layout.activity_setting
    }


    private fun finishActivity(activity: SettingActivity) {
        activity.finish()
    }

    private fun showClearCacheDialog() {
        // The dialog's confirm action is the only path that reaches performCacheClear.
        AppServiceHelper.showClearCacheDialog(this) {
            performCacheClear(this)
        }
    }


    private fun performCacheClear(activity: SettingActivity) {
        val loadingMessage =
            activity.getString(com.ixlalor.store.R.string.str_dialog_clear_cache_hint)
        // The loading dialog stays open until refreshCacheAfterClear hides it, 500 ms later.
        AppServiceHelper.showLoadingDialog(loadingMessage)
        val cacheDirectory = ContextGetterUtils.getContext().cacheDir
        // Deletes the cache directory through Files.deleteFile only when cacheDir is non-null.
        cacheDirectory?.let { directory ->
            Files.deleteFile(directory)
        }

        // Refresh the shown size a moment after the files are removed
        postDelayed(500L) {
            refreshCacheAfterClear(activity, this)
        }
    }

    private fun refreshCacheAfterClear(activity: SettingActivity, context: Context) {
        // Measures the directory again, so the field shows whatever remains after deletion, and
        // then closes the loading dialog and shows the completion toast.
        activity.cache.set(activity.formatCacheSize())
        AppServiceHelper.hideLoadingDialog()
        val title = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_account_setting_clearance_to_complete)
        ToastUtils.show(title)
    }

}
