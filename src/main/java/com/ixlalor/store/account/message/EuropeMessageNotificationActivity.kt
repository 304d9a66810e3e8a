/*
 * Europe variant of the message notification screen. The companion builds an explicit intent
 * (intentFor/createIntent) and starts it (start/launch). setupAppBar binds the activity and app
 * bar and fills every label from localized strings. setupContent wires two switches. The push
 * switch only opens the system permission flow, and its outcome comes back through the base class
 * result handlers. The marketing switch writes straight to the view model. Initial switch states
 * come from the system notification setting and from the view model's saved config. View model
 * disposables are cleared on destroy.
 */
package com.ixlalor.store.account.message

import android.content.Context
import android.content.Intent
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.R
import com.ixlalor.store.account.databinding.ActivityMessageNotificationBinding
import com.ixlalor.store.base.component.switchbutton.SwitchButton
import com.ixlalor.store.base.component.switchbutton.SwitchChangeListener
import com.ixlalor.store.base.component.toolbar.AppBarEntity

/**
 * 消息通知页
 * 欧洲版和印度版有区别
 */
class EuropeMessageNotificationActivity : BaseMessageNotificationActivity<MessageNotificationVModel, ActivityMessageNotificationBinding>() {

    companion object {
        @JvmStatic
        fun intentFor(context: Context) = createIntent(context)

        @JvmStatic
        fun start(context: Context) = launch(context)

        fun createIntent(context: Context) = Intent(context, EuropeMessageNotificationActivity::class.java)

        fun launch(context: Context) {
            context.startActivity(createIntent(context))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_notification
    }

    override fun setupAppBar(entity: AppBarEntity) {
        // Exposes the activity to the layout's data binding expressions.
        binding.setActivity(this)
        binding.activityBar.setData(entity)
        binding.tvTypeHint.text = AppServiceHelper.getLocalString()?.messageNotificationDesc.orEmpty()
        binding.tvChannelLabel.text = AppServiceHelper.getLocalString()?.messageChannel.orEmpty()
        binding.tvChannelTitle.text = AppServiceHelper.getLocalString()?.push.orEmpty()
        binding.tvTypeLabel.text = AppServiceHelper.getLocalString()?.messageType.orEmpty()
        binding.tvTypeTitle.text = AppServiceHelper.getLocalString()?.messageTypeDesc.orEmpty()
    }

    override fun setupContent() {
        //push notification
        binding.swPush.setSwitchChangeListener(object : SwitchChangeListener {
            // isOpen is ignored here. Any toggle starts the permission flow, and the push state is
            // applied later in the base class result handlers.
            override fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton) {
                MessageServiceHelper.startNotificationPermission(this@EuropeMessageNotificationActivity)
            }
        })
        val isEnable = MessageServiceHelper.getNotificationsEnabled(this)
        // Starts the push switch at the current system notification state.
        binding.swPush.setImmediately(isEnable)
        binding.swMessageType.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton) {
                viewModel.setMarketingSwitch(isOpen)
                // The tracked button name is the message type title text, which is the localized
                // messageTypeDesc set in setupAppBar.
                trackPopupClick(isOpen, binding.tvTypeTitle.text?.toString())
                val toastDesc = AppServiceHelper.getLocalString()?.toastDesc
                // The toast appears only when the switch is turned off and a toast string exists.
                // Turning it on shows nothing.
                if (toastDesc != null && !isOpen) {
                    AppServiceHelper.showBottomToast(toastDesc)
                }
            }
        })
        // The saved marketing setting arrives through this callback and sets the switch once the
        // query returns.
        viewModel.queryNoticeConfig {
            binding.swMessageType.setImmediately(it)
        }

    }


    override fun createViewModel(): MessageNotificationVModel {
        return MessageNotificationVModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposables are cleared after super.onDestroy, so view model work still running at that
        // point is dropped.
        viewModel.clearDisposables()
    }

}
