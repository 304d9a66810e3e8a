package com.ixlalor.store.message.helper

import com.google.firebase.messaging.FirebaseMessaging
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.message.api.MessageService
import io.reactivex.schedulers.Schedulers

/**
 * 消息中心计数、推送开关和FCM token：
 * - 未读数从服务端同步到badgeCount，变化时发送rx_event_message_count
 * - 推送开关存在本地(EasyDataStore)，未设置过时为开
 * - FCM token上传到服务端，最近一次token保存在fcmToken
 */
class MessageHelper private constructor() {

    /** Unread message count shown as the badge. */
    @Volatile
    var badgeCount: Int = 0
        private set

    /** Last FCM token this app got or uploaded; "" before any. */
    @Volatile
    var fcmToken: String = ""
        private set

    /** Fetches the unread count from the server and publishes it. */
    fun syncMessageCount() {
        RetrofitManager.getApiService(MessageService::class.java).getMessageCount()
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                updateCount(response.data?.newMessageCount ?: 0)
            }, { LogUtils.e(TAG, "syncMessageCount: ${it.message}") })
    }

    fun clearMessageCount() = updateCount(0)

    /** One message fewer unread, never below 0. */
    fun subtractMessageCount() = updateCount(badgeCount - 1)

    /** A message was read in the list: one fewer unread. */
    fun decreaseUnreadCount() = subtractMessageCount()

    private fun updateCount(count: Int) {
        badgeCount = count.coerceAtLeast(0)
        EasyDataStore.putInt(KEY_UNREAD_COUNT, badgeCount) // the store home's badge reads it on this event
        RxBus.get().sendEvent(EVENT_MESSAGE_COUNT, badgeCount)
    }

    /** Asks Firebase for the current token and uploads it. */
    fun refreshFcmToken() {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    uploadFcmToken(task.result)
                } else {
                    LogUtils.e(TAG, "refreshFcmToken: ${task.exception?.message}")
                }
            }
        } catch (e: IllegalStateException) {
            // Firebase is not initialised in this process
            LogUtils.e(TAG, "refreshFcmToken: ${e.message}")
        }
    }

    /** Uploads [token] to the server; a null or empty token is not sent. */
    fun uploadFcmToken(token: String?) {
        if (token.isNullOrEmpty()) return
        fcmToken = token
        val body = AppServiceHelper.createParameters("token" to token, "pushSwitch" to isMsgSwitchOpen().toString())
        RetrofitManager.getApiService(MessageService::class.java).uploadFcmToken(body)
            .subscribeOn(Schedulers.io())
            .subscribe({ LogUtils.d(TAG, "uploadFcmToken: ${it.ret}") }, { LogUtils.e(TAG, "uploadFcmToken: ${it.message}") })
    }

    companion object {
        private const val TAG = "MessageHelper"
        private const val KEY_MSG_SWITCH = "message_push_switch"
        private const val KEY_UNREAD_COUNT = "unread_message_count"
        const val EVENT_MESSAGE_COUNT = "rx_event_message_count"

        private val helper by lazy { MessageHelper() }

        @get:JvmName("instance")
        val instance: MessageHelper
            get() = helper

        @JvmStatic
        fun getInstance(): MessageHelper = helper

        @JvmStatic
        fun isMsgSwitchOpen(): Boolean = EasyDataStore.getBoolean(KEY_MSG_SWITCH, true)

        @JvmStatic
        fun toggleMsgSwitch(isOpen: Boolean) {
            EasyDataStore.putBoolean(KEY_MSG_SWITCH, isOpen)
        }

        /** Takes the server's switch state when it sends one; null keeps the local state. */
        @JvmStatic
        fun initMessageSwitch(enable: Boolean?) {
            if (enable != null) toggleMsgSwitch(enable)
        }
    }
}
