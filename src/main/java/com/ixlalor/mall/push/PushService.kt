/*
 * Firebase messaging service that turns each incoming message into a system notification.
 * onMessageReceived parses the "data" entry into a PushEntity and fills a blank title or body from
 * the notification part. It then reports the receipt and hands off to showNotification. That
 * method configures the notification through a builder extension whose tap intent comes from
 * createPendingIntent. Refreshed tokens are passed to MessageServiceHelper for upload.
 */
package com.ixlalor.mall.push

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.heytap.store.base.core.datareport.helper.ReportPushHelper
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.network.response.ActionResponse
import com.ixlalor.mall.util.NotificationUtils
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.store.R

@Suppress("MemberVisibilityCanBePrivate")
class PushService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val messageId = remoteMessage.messageId
        // Only the "data" key of the data map is read; any other keys are ignored.
        val data = remoteMessage.data["data"]
        LogUtils.log("onMessageReceived messageId=$messageId")
        LogUtils.log("onMessageReceived data=$data")
        // Any exception from parsing through display is caught and only printed, so that message
        // produces no notification.
        try {
            val entity = Gsons.fromJson(data, PushEntity::class.java)
            // A blank payload field falls back to the notification part's title or body, which may
            // itself be null.
            if (entity.title.isNullOrBlank()) entity.title = remoteMessage.notification?.title
            if (entity.content.isNullOrBlank()) entity.content = remoteMessage.notification?.body
            // Null values are reported as empty strings.
            ReportPushHelper.reportMsgReceived(entity.title.orEmpty(), data.orEmpty(), messageId.orEmpty())
            showNotification(messageId, entity, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each new FCM token is handed to MessageServiceHelper for upload.
     */
    override fun onNewToken(deviceToken: String) {
        super.onNewToken(deviceToken)
        MessageServiceHelper.uploadFcmToken(deviceToken)
    }

    private fun showNotification(messageId: String?, pushEntity: PushEntity, data: String?) {
        // An empty title falls back to the app name
        val title = pushEntity.title?.run {
            // Only an empty title is replaced; a null title stays null because run is skipped, and
            // a whitespace-only title is kept as is.
            if (isEmpty()) {
                ResourcesHelper.getAppString(R.string.app_name)
            } else {
                return@run this
            }
        }
        val content = pushEntity.content
        val action = pushEntity.action
        // The current time in milliseconds, truncated to Int, serves as the notification id, so
        // successive pushes usually get distinct ids rather than replacing each other.
        NotificationUtils.showNotificationWithDefaultChannel(
            System.currentTimeMillis().toInt()
        ) { setupBuilder(this@PushService, title, content, messageId, action, data) }
    }

    /**
     * Applies icon, texts, expandable big-text style, tint colour and tap behaviour; the service
     * is passed in so the pending intent is created by it.
     */
    private fun NotificationCompat.Builder.setupBuilder(
        context: PushService,
        title: String?,
        content: String?,
        messageId: String?,
        action: String?,
        data: String?
    ) {
        setSmallIcon(com.ixlalor.app.res.R.mipmap.ic_launcher)
        setContentTitle(title)
        setContentText(content)
        // 折叠通知栏样式
        setStyle(NotificationCompat.BigTextStyle().bigText(content))
        setColorized(true)
        setColor(ResourcesHelper.getAppColor(com.ixlalor.mall.sdk.R.color.color_notification_icon))
        // A null result from createPendingIntent leaves the notification without a tap action.
        setContentIntent(context.createPendingIntent(messageId, action, data))
        setAutoCancel(true)
    }

    /**
     * Returns null when the action is blank or resolves to no intent; otherwise adds the message
     * id, source tag and, if present, the raw data as extras.
     */
    private fun createPendingIntent(messageId: String?, action: String?, data: String?): PendingIntent? {
        if (action.isNullOrBlank()) return null
        val actionResponse = Gsons.fromJson(action, ActionResponse::class.java)
        ActionResponse.getIntentFor(actionResponse, AppContext.getInstance()).apply {
            this?.putExtra("message_id", messageId)
            this?.putExtra("source_from", "PUSH_SERVICE")
            if (!data.isNullOrBlank()) {
                this?.putExtra("push_data", data)
            }
        }.also {
            if (it == null) return null
            // A time-based request code keeps separate pending intents from overwriting each
            // other's extras under FLAG_UPDATE_CURRENT.
            return PendingIntent.getActivity(
                AppContext.getInstance(),
                System.currentTimeMillis().toInt(),
                it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

}
