/*
 * Base for the message notification screen, with launching routed by store edition: the India
 * store app gets IndiaMessageNotificationActivity and every other edition gets
 * EuropeMessageNotificationActivity. onCreateActivityFragment styles the status bar, builds an app
 * bar with a localized title and a back button, and then calls the setupAppBar and setupContent
 * hooks in that order. Notification permission results, from either the settings activity or the
 * runtime permission dialog, are checked again through MessageServiceHelper. Enabled results go to
 * setPushEnabled, which toggles the message switch, requests the Firebase token when enabling and
 * sends an analytics event.
 */
package com.ixlalor.store.account.message

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.R
import com.ixlalor.store.base.component.toolbar.AppBarEntity
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

/**
 * 消息通知页基类
 * 根据印度版和欧洲版有不同样式，封装共同方法
 */
abstract class BaseMessageNotificationActivity<VModel : BaseViewModel, Binding : ViewDataBinding> :
    ScreenOrientationUnspecifiedBaseActivity<VModel, Binding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            launchPlatform(context)
        }

        /**
         * start only delegates here. The edition check runs each time a launch is requested.
         */
        fun launchPlatform(context: Context) {
            if (AppServiceHelper.isIndiaStoreApp()) {
                IndiaMessageNotificationActivity.start(context)
            } else {
                EuropeMessageNotificationActivity.launch(context)
            }
        }
    }

    override fun getNavigationBarColor(): Int {
        return R.color.color_dark_white
    }

    override fun getNeedAppBar(): Boolean = false

    /**
     * 页面不需要 loading 视图时返回 false
     *
     * @return 是否启用 loading 视图
     */
    override fun getNeedLoadingView(): Boolean
        = false

    override fun getPageName(): String {
        // The name is the runtime subclass's simple name, for example
        // "EuropeMessageNotificationActivity". It is empty only when the class has no simple name.
        return this::class.simpleName.orEmpty()
    }

    override fun isImmersivePage(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the notification settings screen applies the current enabled state,
        // whether on or off, and tracks it.
        if (requestCode == MessageServiceHelper.getNotificationRequestCode()) {
            val isEnable = MessageServiceHelper.getNotificationsEnabled(this)
            setPushEnabled(isEnable)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MessageServiceHelper.getNotificationRequestCode()) {
            val isEnable = MessageServiceHelper.getNotificationsEnabled(this)
            // A denied or non-true result only records the rejection: setPushEnabled is not
            // called, so nothing is toggled or tracked here. Only a granted result goes on to
            // setPushEnabled.
            if (isEnable != true) {
                MessageServiceHelper.setRejectNotificationPermission(true)
            } else {
                setPushEnabled(isEnable)
            }
        }
    }

    override fun onCreateActivityFragment() {
        SystemUIUtils.instance.setStatusBarLightMode(
            this, !ThemeUtils.isNightMode(this)
        )
        SystemUIUtils.instance.setStatusBarColor(
            this, ResourcesUtils.getColor(
                R.color.color_dark_white
            )
        )
        // If localized strings are unavailable, the title is empty. The trailing lambda is the
        // back action and finishes the activity.
        val appBar = AppBarEntity(
            title = AppServiceHelper.getLocalString()?.messageNotification.orEmpty(),
            isShowBackBtn = true,
        ) {
            finish()
        }
        // setupAppBar runs before setupContent, so content setup can rely on the bindings made
        // while setting up the app bar.
        setupAppBar(appBar)
        setupContent()
    }

    /**
     * 设置appbar
     * @param entity
     */
    protected abstract fun setupAppBar(entity: AppBarEntity)

    /**
     * 设置页面信息
     */
    protected abstract fun setupContent()

    protected fun setPushEnabled(isEnable: Boolean) {
        MessageServiceHelper.toggleMsgSwitch(isEnable)
        // The token is requested only when enabling. Disabling turns the switch off but does
        // nothing more with the token here.
        if (isEnable) {
            MessageServiceHelper.initFireBaseToken()
        }
        trackPopupClick(isEnable, "Push")
    }

    protected fun trackPopupClick(isEnable: Boolean, name: String?) {
        // For example, setPushEnabled(true) sends content "open" with button_name "Push". A null
        // name is sent as an empty string.
        AnalyticsHelper.onEvent(
            "pushif_popup_click", mapOf(
                "current_screen" to "message_popup",
                "module" to "message_popup",
                "content" to if (isEnable) "open" else "close",
                "button_name" to name.orEmpty()
            )
        )
    }
}
