/*
 * Posts notifications through NotificationManagerCompat, registering a notification channel first
 * on Android O and later. A ChannelConfig wraps an optional NotificationChannel. buildNotification
 * registers that channel, points the builder at its id, lets the caller's lambda fill in the
 * content and builds the Notification; notifyWithChannel then posts it under a tag and id. The
 * default config uses the app's package name as both channel id and name, at default importance.
 */
package com.ixlalor.mall.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.IntDef
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.heytap.store.platform.tools.ContextGetterUtils

/**
 * 通知栏使用
 *
 * 常用使用示例
 * 1. 默认channel直接发送通知
 *     NotificationUtils.showNotificationWithDefaultChannel(notificationId) {
 *          setContentTitle(bodyTitle)
 *          .setContentText(bodyContent)
 *      }
 *
 * 2. 自定义channel进行通知体配置
 *     //配置渠道
 *     val channelConfig = NotificationUtils.ChannelConfig(
 *        configId,
 *        name,
 *        NotificationManager.IMPORTANCE_HIGH
 *     )
 *
 *    //发送通知
 *    NotificationUtils.notifyWithChannel(
 *        tag,
 *        notificationId,
 *        channelConfig
 *    ) {
 *       setContentTitle(bodyTitle)
 *       .setContentText(bodyContent)
 *    }
 *
 */
object NotificationUtils {

    /**
     * 这里可以放一些自己定义的静态渠道
     */
    class ChannelConfig {
        /**
         * Stays null below Android O, where the platform has no notification channels.
         */
        private var channel: NotificationChannel? = null

        constructor(
            channelId: String?,
            name: CharSequence?,
            @Importance importance: Int,
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.channel = NotificationChannel(channelId, name, importance)
            }
        }

        fun getChannel() = channel

        companion object {
            /**
             * Built once, when the companion is first used, so every default notification reuses
             * the same instance and channel id.
             */
            private val DEFAULT_CONFIG = ChannelConfig(
                ContextGetterUtils.getContext().packageName,
                ContextGetterUtils.getContext().packageName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            fun getDefaultConfig(): ChannelConfig {
                return DEFAULT_CONFIG
            }
        }
    }

    /**
     * Source-only annotation that lets lint restrict the constructor's importance argument to
     * these constants; it has no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        NotificationManagerCompat.IMPORTANCE_MAX,
        NotificationManagerCompat.IMPORTANCE_HIGH,
        NotificationManagerCompat.IMPORTANCE_DEFAULT,
        NotificationManagerCompat.IMPORTANCE_LOW,
        NotificationManagerCompat.IMPORTANCE_MIN,
        NotificationManagerCompat.IMPORTANCE_NONE
    )
    annotation class Importance

    /**
     * 使用频道配置构造器
     * @param channelConfig 自定义渠道配置
     * @param onBuilderCallback 构建通知体
     */
    fun buildNotification(
        channelConfig: ChannelConfig,
        onBuilderCallback: (NotificationCompat.Builder.() -> Unit)
    ): Notification {
        // Registration runs on every build. The system keeps one channel per id, so repeated calls
        // with the same config do not create duplicates.
        channelConfig.getChannel()?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    ContextGetterUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(it)
            }
        }
        val builder = NotificationCompat.Builder(ContextGetterUtils.getContext())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Falls back to an empty id when the config holds no channel.
            builder.setChannelId(channelConfig.getChannel()?.id ?: "")
        }
        // The caller's block runs after the channel id is set, so it can still override the id
        // before build.
        onBuilderCallback(builder)
        return builder.build()
    }

    /**
     * 使用频道配置构造器
     * @param tag 通知tag
     * @param notificationId 通知id
     * @param channelConfig 自定义渠道配置
     * @param onBuilderCallback 自定义通知栏构造
     */
    fun notifyWithChannel(
        tag: String?,
        notificationId: Int,
        channelConfig: ChannelConfig,
        onBuilderCallback: (NotificationCompat.Builder.() -> Unit),
    ) {
        NotificationManagerCompat.from(ContextGetterUtils.getContext())
            .notify(tag, notificationId, buildNotification(channelConfig, onBuilderCallback))
    }

    /**
     * 使用频道默认配置构造器
     * @param notificationId 通知id
     * @param onBuilderCallback 自定义通知栏构造
     */
    fun showNotificationWithDefaultChannel(
        notificationId: Int,
        onBuilderCallback: (NotificationCompat.Builder.() -> Unit),
    ) {
        // A null tag means only notificationId identifies the notification.
        notifyWithChannel(null, notificationId, ChannelConfig.getDefaultConfig(), onBuilderCallback)
    }
}
