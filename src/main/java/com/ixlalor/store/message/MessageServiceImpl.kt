/*
 * Exposes the message module through the IMessageService interface by forwarding every call to one
 * of three places. The MessageHelper singleton handles badge counts, the message switch and FCM
 * token work, and the NotificationPermissionUtils singleton handles notification permission state
 * and prompts. MessageActivity's companion builds or starts the category screen. The class holds
 * no state of its own, so every result depends on those shared objects.
 */
package com.ixlalor.store.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.ixlalor.message.IMessageService
import com.ixlalor.store.message.helper.MessageHelper
import com.ixlalor.store.message.util.NotificationPermissionUtils

/**
 * The route path is the key the router uses to find this implementation, so changing it breaks
 * lookups made through that path.
 */
@Route(path = "/message/messageService")
class MessageServiceImpl : IMessageService {

    override fun getNotificationRequestCode(): Int {
        return 300
    }

    /**
     * Starts a sync and returns nothing. The resulting count is read separately through
     * getCustomizeCount, which returns the helper's badgeCount.
     */
    override fun getMessageCount() {
        MessageHelper.getInstance().syncMessageCount()
    }

    override fun getCustomizeCount(): Int {
        return MessageHelper.getInstance().badgeCount
    }

    override fun clearMessageCount() {
        MessageHelper.getInstance().clearMessageCount()
    }

    override fun subtractMessageCount() {
        MessageHelper.getInstance().subtractMessageCount()
    }

    override fun initFireBaseToken() {
        MessageHelper.getInstance().refreshFcmToken()
    }

    override fun uploadFcmToken(token: String?) {
        MessageHelper.getInstance().uploadFcmToken(token)
    }

    override fun isShowPushGuideDialog(): Boolean {
        return NotificationPermissionUtils.getInstance().checkPending
    }

    override fun setRejectNotificationPermission(state: Boolean) {
        NotificationPermissionUtils.getInstance().markNotificationRejected(state)
    }

    override fun isRejectNotificationPermission(): Boolean {
        return NotificationPermissionUtils.getInstance().isNotificationPermissionRejected()
    }

    override fun openNotificationPermission(activity: Activity) {
        NotificationPermissionUtils.getInstance().requestNoticeCheck(activity)
    }

    override fun startNotificationPermission(activity: Activity) {
        NotificationPermissionUtils.getInstance().requestNotificationPermission(activity)
    }

    override fun startNotificationPermissionActivity(activity: Activity) {
        NotificationPermissionUtils.getInstance().openNotificationSettings(activity)
    }

    override fun getNotificationsEnabled(context: Context): Boolean {
        return NotificationPermissionUtils.getInstance().isNotificationEnabled(context)
    }

    override fun isMsgSwitchOpen(): Boolean {
        return MessageHelper.isMsgSwitchOpen()
    }

    override fun toggleMsgSwitch(isOpen: Boolean) {
        MessageHelper.toggleMsgSwitch(isOpen)
    }

    override fun initMessageSwitch(enable: Boolean?) {
        MessageHelper.initMessageSwitch(enable)
    }

    /**
     * Only builds the Intent and leaves starting it to the caller. The source is stored under
     * "source_from" only when pushSourceType is non-blank.
     */
    override fun categoryActivityIntent(
        context: Context,
        categoryId: String?,
        title: String?,
        pushSourceType: String
    ): Intent {
        return MessageActivity.intentFor(context, categoryId, title, pushSourceType)
    }

    /**
     * Starts the screen immediately, and each optional value becomes an extra only when it is
     * non-blank.
     */
    override fun startMessageCategoryActivity(
        context: Context,
        categoryId: String,
        title: String?,
        source: String?,
        messageId: String?,
        pushData: String?
    ) {
        MessageActivity.startActivity(context, categoryId, title, source, messageId, pushData)
    }

    override fun init(context: Context?) {
    }

}
