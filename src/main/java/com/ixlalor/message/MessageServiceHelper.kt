/*
 * Forwards each call to the IMessageService that HTAliasRouter returns for that interface type.
 * When no implementation is found the field is null and every call does nothing: Boolean queries
 * answer false, Int queries answer 0 and getCategoryActivityIntent answers null, so callers must
 * handle those defaults. Default parameters supply values the interface requires, such as category
 * "0" and empty strings.
 */
package com.ixlalor.message

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

object MessageServiceHelper {
    /**
     * Resolved once in the object initializer, so a null result stays null for the object's
     * lifetime and a later registration is not seen here.
     */
    private val messageService: IMessageService? =
        HTAliasRouter.getInstance().getService(IMessageService::class.java)

    fun isShowPushGuideDialog(): Boolean {
        return messageService?.isShowPushGuideDialog() ?: false
    }

    fun getNotificationRequestCode(): Int {
        return messageService?.getNotificationRequestCode() ?: 0
    }

    fun clearMessageCount() {
        // The ?: Unit only gives the expression a type when the service is null; the method
        // returns nothing in either case.
        return messageService?.clearMessageCount() ?: Unit
    }

    fun getMessageCount() {
        return messageService?.getMessageCount() ?: Unit
    }

    /**
     * Called with just a context, this opens category "0" with an empty title, source, message id
     * and push data.
     */
    fun startMessageCategoryActivity(
        context: Context,
        categoryId: String = "0",
        title: String? = "",
        source: String? = "",
        messageId: String? = "",
        pushData: String? = ""
    ) {
        return messageService?.startMessageCategoryActivity(
            context,
            categoryId,
            title,
            source,
            messageId,
            pushData
        ) ?: Unit
    }

    fun initMessageSwitch(reason: Boolean? = null) {
        return messageService?.initMessageSwitch(reason) ?: Unit
    }

    /**
     * Returns null when no service is registered, so callers must check the result before starting
     * an activity with it.
     */
    fun getCategoryActivityIntent(
        context: Context,
        categoryId: String?,
        title: String?,
        pushSourceType: String = ""
    ): Intent? {
        return messageService?.categoryActivityIntent(
            context,
            categoryId,
            title,
            pushSourceType
        )
    }

    fun getNotificationsEnabled(context: Context): Boolean {
        return messageService?.getNotificationsEnabled(context) ?: false
    }

    fun uploadFcmToken(fcmToken: String? = null) {
        return messageService?.uploadFcmToken(fcmToken) ?: Unit
    }

    fun getCustomizeCount(): Int {
        return messageService?.getCustomizeCount() ?: 0
    }

    fun setRejectNotificationPermission(state: Boolean) {
        messageService?.setRejectNotificationPermission(state)
    }

    fun isRejectNotificationPermission(): Boolean {
        return messageService?.isRejectNotificationPermission() ?: false
    }

    fun startNotificationPermission(context: Activity) {
        messageService?.startNotificationPermission(context)
    }

    fun startNotificationPermissionActivity(context: Activity) {
        messageService?.startNotificationPermissionActivity(context)
    }

    fun toggleMsgSwitch(state: Boolean) {
        messageService?.toggleMsgSwitch(state)
    }

    fun openNotificationPermission(activity: Activity) {
        messageService?.openNotificationPermission(activity)
    }

    fun initFireBaseToken() {
        messageService?.initFireBaseToken()
    }

    /** Fetches the push token again after the message switch was synced with the system setting. */
    fun refreshPushState() {
        // Makes the same call as initFireBaseToken.
        messageService?.initFireBaseToken()
    }

    /** Reloads the unread message count after the message switch was synced. */
    fun refreshMessageState() {
        // Makes the same call as getMessageCount, so no count is returned.
        messageService?.getMessageCount()
    }
}
