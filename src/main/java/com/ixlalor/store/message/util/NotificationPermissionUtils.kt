/*
 * Decides when to prompt the user to turn on notifications, and sends them to the system
 * permission request or a settings screen. Its state lives in EasyDataStore rather than in the
 * object: a stored dialog JSON, a rejection flag, and the time of the last prompt or first
 * rejection. requestNoticeCheck reads these on a background thread and, when the prompt is due,
 * shows the dialog on the UI thread and records the time that later cooldown checks compare
 * against. requestNotificationPermission uses the rejection flag to choose between the runtime
 * request and settings, and markNotificationRejected sets that flag once.
 */
package com.ixlalor.store.message.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.runOnUiThread
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.message.data.MessageDialogEntity
import kotlin.math.abs

@SuppressLint("WrongConstant")
class NotificationPermissionUtils {

    var checkPending = false

    fun isNotificationEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    fun isNotificationPermissionRejected(): Boolean {
        return EasyDataStore.getBoolean("reject_notification_flag", false)
    }

    /**
     * Each early return leaves the stored end time untouched, so only a dialog that is actually
     * shown restarts the cooldown. Exceptions, including JSON parse errors, are printed and
     * dropped.
     */
    fun requestNoticeCheck(activity: Activity) {
        doAsync {
            try {
                val jsonString = EasyDataStore.getString("home_notice_dialog_info")
                if (jsonString.isNullOrEmpty()) {
                    return@doAsync
                }
                if (isNotificationEnabled(activity)) {
                    return@doAsync
                }
                // The cooldown applies only when isNa() is true. Otherwise the dialog is shown on
                // every call while notifications stay off and dialog data exists.
                if (AppServiceHelper.isNa()) {
                    val dialogEntity = Gsons.fromJson(
                        jsonString,
                        MessageDialogEntity::class.java
                    )
                    // The default cooldown is 210 days in milliseconds. A delayTime from the JSON
                    // is read as days, so 30 becomes 30 * 86400000 = 2592000000 ms.
                    var delayTime = 18144000000L
                    delayTime =
                        if (dialogEntity?.delayTime == null) delayTime else dialogEntity.delayTime!! * 24 * 60 * 60 * 1000.toLong()
                    if (!isNotificationCooldownExpired(delayTime)) {
                        return@doAsync
                    }
                }
                runOnUiThread {
                    showNoticeDialog(activity, jsonString, this@NotificationPermissionUtils)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NotificationPermissionUtils()
        }

        /**
         * The single shared instance is created on the first call, under a lock.
         */
        fun getInstance() = instanceLazy.value

        private fun showNoticeDialog(activity: Activity, noticeInfo: String, utils: NotificationPermissionUtils) {
            if (AppServiceHelper.isInIndia()) {
                AppServiceHelper.showMessageNotificationDialog(activity, noticeInfo, true)
            } else {
                AppServiceHelper.showEaMessageNotificationDialog(activity, noticeInfo, true)
            }
            // Saving the time after showing the dialog starts the cooldown that
            // isNotificationCooldownExpired measures.
            utils.saveNotificationEndTime()
        }
    }

    private fun isNotificationCooldownExpired(duration: Long): Boolean {
        val endTime = EasyDataStore.getLong("notification_end_time", 0L)
        // With no stored time the first prompt is allowed, except in India, where it waits until a
        // time has been recorded, for example by markNotificationRejected.
        if (endTime <= 0) {
            return !AppServiceHelper.isInIndia()
        }
        // abs counts elapsed distance in either direction, so a clock set back far enough past the
        // stored time still expires the cooldown.
        return abs(System.currentTimeMillis() - endTime) > duration
    }

    private fun saveNotificationEndTime() {
        EasyDataStore.putLong("notification_end_time", System.currentTimeMillis())
    }

    @SuppressLint("WrongConstant")
    fun openNotificationSettings(activity: Activity) {
        val intent = Intent()
        // If the app-notification settings screen cannot be started, the catch falls back to the
        // app details screen for this package.
        try {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
            } else {
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
            }
            activity.startActivityForResult(intent, 300)
        } catch (e: Exception) {
            e.printStackTrace()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivityForResult(intent, 300)
        }
    }

    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
            // Once the user is marked as having rejected, the runtime request is skipped and
            // settings open instead. A granted permission, or Android below 13, also goes straight
            // to settings.
            if (permission == PackageManager.PERMISSION_DENIED) {
                if (!isNotificationPermissionRejected()) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        300
                    )
                } else {
                    openNotificationSettings(activity)
                }
            } else {
                openNotificationSettings(activity)
            }
        } else {
            openNotificationSettings(activity)
        }
    }

    fun markNotificationRejected(value: Boolean) {
        // Only the first true call writes anything. False is ignored, so this method never clears
        // the flag.
        if (!isNotificationPermissionRejected() && value) {
            EasyDataStore.putBoolean("reject_notification_flag", value)
            // 首次标记拒绝通知权限时记录时间戳，用于冷却时间判断
            saveNotificationEndTime()
        }
    }
}
