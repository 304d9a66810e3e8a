/*
 * Shows a full-screen, centered dialog asking the user to allow notifications, with localized
 * text, and logs its show, close and allow actions as "Notification_pop" analytics events.
 * Allowing runs an optional callback before the dialog dismisses.
 */
package com.ixlalor.store.message.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.message.R
import com.ixlalor.store.message.databinding.DialogNotificationPermissionLayoutBinding
import io.core.ui.dialog.StoreBaseDialog

class NotificationPermissionDialog(context: Context) :
    StoreBaseDialog<DialogNotificationPermissionLayoutBinding>(context, 0) {

    override fun getLayoutId(): Int = R.layout.dialog_notification_permission_layout
    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Runs before the dialog dismisses on allow; while null, allow only dismisses and logs.
     */
    private var onAllowClick: (() -> Unit)? = null

    override fun initView() {
        window?.attributes?.gravity = Gravity.CENTER
        // When no localized strings are available, the safe call yields null and the text is left
        // empty.
        binding.tvDesc.text = AppServiceHelper.getLocalString()?.openNotificationTip
        binding.tvAllow.text = AppServiceHelper.getLocalString()?.btnOpen
        binding.ivClose.setOnClickListener(::handleCloseClick)
        binding.tvAllow.setOnClickListener(::handleAllowClick)
    }

    override fun show() {
        super.show()
        // Logged after the base show, so each show call records one view event.
        trackEvent("notification_pop_view")
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun handleCloseClick(view: View){
        this.dismiss()
        trackEvent("notification_pop_close")
    }

    private fun handleAllowClick(view: View){
        onAllowClick?.invoke()
        this.dismiss()
        trackEvent("notification_pop_allow")
    }

    /**
     * Every event reports the screen as "Account"; a null button name is sent as an empty string.
     */
    private fun trackEvent(buttonName: String?){
        val data = mapOf(
            "current_screen" to "Account",
            "button_name" to (buttonName ?: ""))
        AnalyticsHelper.onEvent("Notification_pop",data)
    }
}
