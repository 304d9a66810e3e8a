/*
 * Shows the message notification settings: a push switch that mirrors the system notification
 * permission and, unless all message services are shown, a marketing-message switch backed by the
 * view model. onCreateActivityFragment sets the system bar colours, the app bar, the localized
 * texts and the switch listeners, then reads the current permission. Toggling the push switch asks
 * for permission by hand. The outcome returns through onRequestPermissionsResult or
 * onActivityResult, and each checks the helper's request code first. applyPermissionStateToUI then
 * stores the enabled flag and resets the switch, and onDestroy clears the view model's
 * disposables.
 */
package com.ixlalor.store.account.message

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.R
import com.ixlalor.store.account.databinding.ActivityMessageNotificationBinding
import com.ixlalor.store.base.component.switchbutton.SwitchButton
import com.ixlalor.store.base.component.switchbutton.SwitchChangeListener
import com.ixlalor.store.base.component.toolbar.AppBarEntity
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

/**
 * Message notification setting page
 * */
class MessageNotificationActivity :
    ScreenOrientationUnspecifiedBaseActivity<MessageNotificationVModel, ActivityMessageNotificationBinding>() {
    override fun getNeedAppBar(): Boolean = false
    override fun getNeedLoadingView(): Boolean = false
    override fun getLayoutId(): Int = layoutIdLazy.value
    /**
     * The layout id is resolved once and reused on later getLayoutId calls.
     */
    private val layoutIdLazy by lazy {
        R.layout.activity_message_notification
    }
    /**
     * Falls back to an empty page name when simpleName is null.
     */
    override fun getPageName(): String = MessageNotificationActivity::class.simpleName ?: ""
    override val showStatusBar: Boolean = true
    override fun getNavigationBarColor(): Int
        = com.ixlalor.store.R.color.color_dark_white

    override fun onCreateActivityFragment() {
        val isNight = ThemeUtils.isDarkMode(this)
        // The flag passed is the inverse of dark mode, so day and night themes get opposite status
        // bar settings.
        SystemUIUtils.setStatusBarColor(this, !isNight)
        SystemUIUtils.setNavigationBarColor(this, ResourcesUtils.getColor(com.ixlalor.store.R.color.color_dark_white))

        // Every localized text on this page falls back to an empty string when getLocalString
        // returns null; the trailing lambda closes the page.
        val appbarBean = AppBarEntity(
            title = AppServiceHelper.getLocalString()?.messageNotification ?: "",
            isShowLeftFirstIcon = true
        ) {
            finishActivity()
        }
        binding.lifecycleOwner = this
        binding.appbarLayout.setData(appbarBean)

        binding.tvTitle.text =
            AppServiceHelper.getLocalString()?.messageNotificationDesc ?: ""
        binding.tvMessageChannel.text = AppServiceHelper.getLocalString()?.messageChannel ?: ""
        binding.tvPsuh.text = AppServiceHelper.getLocalString()?.push ?: ""
        binding.tvMessageInformation.text = AppServiceHelper.getLocalString()?.messageType ?: ""
        binding.tvServiceInformation.text =
            AppServiceHelper.getLocalString()?.messageTypeDesc ?: ""
        // The listener ignores isOpen, so any toggle starts a permission request. The switch's
        // shown state is corrected later from the permission result.
        binding.sbEnablePush.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, sb: SwitchButton) {
                MessageServiceHelper.requestNotificationPermissionManually(this@MessageNotificationActivity)
            }
        })
        val isNotification = MessageServiceHelper.isNotificationPermission(this)

        // The initial state comes from the real permission, not from a stored preference.
        binding.sbEnablePush.setOpen(isNotification)
        // When every message service is shown, the channel view and message-type title are hidden,
        // and the marketing switch gets no listener and no queried state.
        if (AppServiceHelper.showAllMessageService()) {
            binding.viewMessageChannel.visibility = View.GONE
            binding.tvMessageInformation.visibility = View.GONE

        } else {
            binding.sbEnablePushMessage.setSwitchChangeListener(object : SwitchChangeListener {
                override fun onSwitchToggleChange(isOpen: Boolean, sb: SwitchButton) {
                    // The view model is updated first, then the click is reported with the
                    // service-information text as the button name.
                    viewModel.setMarketingSwitch(isOpen)
                    // push弹窗点击埋点
                    reportPopupClick(isOpen, binding.tvServiceInformation.text?.toString())
                    val orderToast = AppServiceHelper.getLocalString()?.toastDesc
                    if (orderToast != null) {
                        // The toast shows only when switching off and only if a toast string
                        // exists; switching on is silent.
                        if (!isOpen) {
                            AppServiceHelper.showDefaultToast(orderToast, false)
                        }
                    }
                }
            })

            // sbEnablePushMessage keeps its default until the queried config returns.
            viewModel.queryNoticeConfig { setPushOpen(it) }
        }
        // fitsSystemWindows is set only on API levels below VANILLA_ICE_CREAM.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.layoutRoot.fitsSystemWindows = true
        }
    }

    /**
     * push弹窗点击
     * */
    private fun reportPopupClick(isOpen: Boolean, buttonName: String?) {
        // content is "open" or "close" from isOpen, and a null button name is sent as an empty
        // string.
        AnalyticsHelper.onEvent(
            event = "pushif_popup_click",
            params = mapOf(
                "current_screen" to "message_popup",
                "module" to "message_popup",
                "content" to if (isOpen) "open" else "close",
                "button_name" to (buttonName ?: "")
            )
        )
    }

    private fun finishActivity() {
        finish()
    }

    private fun setPushOpen(isOpen: Boolean) {
        binding.sbEnablePushMessage.setOpen(isOpen)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Check if it is the response for notification permission requests
        if (requestCode == MessageServiceHelper.getNotificationPermissionRequestCode()) {
            // The permission is read again from the helper rather than taken from grantResults.
            val isPermissionGranted = MessageServiceHelper.isNotificationPermission(this)

            // A denial records the first-request flag and sets sbEnablePush back to the
            // permission state.
            if (isPermissionGranted) {
                // Update UI or proceed with actions
                applyPermissionStateToUI(isPermissionGranted)
            } else {
                // Handle permission denied scenario
                MessageServiceHelper.setNotificationPermissionFirst(true)
                // Here isPermissionGranted is always false, so the switch is forced off and no
                // analytics event is sent.
                binding.sbEnablePush.setOpen(isPermissionGranted)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MessageServiceHelper.getNotificationPermissionRequestCode()) {
            // The same request code can also come back as an activity result, and the current
            // permission is read again and applied.
            applyPermissionStateToUI(MessageServiceHelper.isNotificationPermission(this))
        }
    }

    private fun applyPermissionStateToUI(isPermissionOpen: Boolean) {
        // Update application state
        MessageServiceHelper.setNotificationEnabled(isPermissionOpen)
        if (isPermissionOpen) {
            // The token is refreshed only when permission is granted.
            MessageServiceHelper.updateFirebaseTokenIfPermitted()
        }
        // Update UI elements based on the permission state
        binding.sbEnablePush.setOpen(MessageServiceHelper.isNotificationEnabled())

        // Reports with the push label's text as the button name, whether permission was granted or
        // not.
        reportPopupClick(isPermissionOpen, binding.tvPsuh.text?.toString())
    }

    override fun createViewModel(): MessageNotificationVModel = MessageNotificationVModel()

    override fun onDestroy() {
        super.onDestroy()
        // The view model's disposables are cleared after the base class has handled destruction.
        viewModel.clearDisposables()
    }

    companion object {
        @JvmStatic
        fun intentFor(context: Context): Intent {
            // Builds an intent for this activity that carries no extras.
            return Intent(context, MessageNotificationActivity::class.java)
        }

        /**
         * start MessageNotificationActivity
         *
         * @param context
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(intentFor(context))
        }
    }
}
