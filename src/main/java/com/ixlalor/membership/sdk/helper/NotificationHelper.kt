/*
 * Gathers notification permission checks and the stored values that decide when a push prompt
 * dialog may appear. The permission helpers query NotificationManagerCompat, the activity's
 * rationale flag and POST_NOTIFICATIONS. The others read and write SPUtils entries for the cached
 * push message, the last dialog time, the first-open time and a shown-once-without-login flag.
 * isFirstOpenApp and isShowDialog only compare a given time with the current clock, so callers
 * fetch a time with a getter first and save the new one with the matching setter.
 */
package com.ixlalor.membership.sdk.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean
import com.ixlalor.membership.sdk.utils.LogUtils
import com.ixlalor.membership.sdk.utils.SPUtils
import java.util.Calendar
import java.util.Date

object NotificationHelper {
    const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    /**
     * Storage keys for SPUtils, and each getter and setter pair below must use the same key.
     */
    private const val PUSH_NOTIFICATION_DATA = "push_notification_data"
    private const val PUSH_NOTIFICATION_TIME_INTERVAL = "push_notification_time_interval"
    private const val IS_FIRST_OPEN_APP_TIME = "is_first_open_app_time"
    private const val HAS_SHOWN_ONCE_NOLOGIN = "has_shown_once_nologin"

    /**
     * 检查通知是否打开
     */
    fun isOpenNotifications(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * 如果用户拒绝了权限但没有选择“不再询问”，
     * 可以在后续访问相关功能时通过 shouldShowRequestPermissionRationale 提供额外的说明，并再次请求权限
     * true 标识不是第一次请求权限了
     */
    fun isSecond(context: Activity): Boolean {
        return context.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)
    }

    /**
     * 是否授权 @return true  name = android.permission.POST_NOTIFICATIONS
     * isGrantedNotifications return false -->它被授予
     * isGrantedNotifications return true --->它被拒绝了
     */
    fun isGrantedNotifications(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     *
     * 获取推送的原始数据 string
     */
    fun getPushNotificationDataCache(context: Context): EaCustomMessageBean? {
        val string = SPUtils.getString(context, PUSH_NOTIFICATION_DATA, "")
        LogUtils.d("NotificationHelper", "获取缓存原始数据 string= $string")
        // Any parse exception is logged and becomes null, so corrupt cached JSON reaches callers
        // as null instead of an exception.
        val bean = try {
            GsonUtil.fromJson(string, EaCustomMessageBean::class.java)
        } catch (e: Exception) {
            LogUtils.d("NotificationHelper", "getPushNotificationDataCache fromJson error")
            null
        }
        LogUtils.d("NotificationHelper", "获取缓存解析数据=$bean")

        return bean
    }

    /**
     * 缓存原始数据
     */
    fun setPushNotificationDataCache(context: Context, value: List<EaCustomMessageBean>) {
        LogUtils.d("NotificationHelper", "缓存数据=$value")
        // An empty list writes an empty string rather than removing the key. Otherwise only the
        // first element is serialised, which matches the single bean that
        // getPushNotificationDataCache reads back.
        if (value.isNullOrEmpty()) {
            SPUtils.applyString(context, PUSH_NOTIFICATION_DATA, "")
            return
        }
        SPUtils.applyString(context, PUSH_NOTIFICATION_DATA, GsonUtil.toJson(value[0]))
    }

    /**
     * 此方法返回在缓存中存储的显示推送通知对话框的时间
     * @param context 用于访问共享首选项的上下文对象。
     * @return 以毫秒为单位的时间，不存在时返回 0
     */
    fun getShowPushDialogTime(context: Context): Long {
        return SPUtils.getLong(context, PUSH_NOTIFICATION_TIME_INTERVAL, 0L)
    }


    // 用于保存时间的函数
    fun setShowPushDialogTime(context: Context, time: Long) {
        SPUtils.applyLong(context, PUSH_NOTIFICATION_TIME_INTERVAL, time)
    }

    /**
     * 没有登录 只显示一次
     */
    fun hasShownOnceNoLogin(context: Context) =
        SPUtils.getBoolean(context, HAS_SHOWN_ONCE_NOLOGIN, false)


    /**
     * 设置是否 只显示一次 不登录
     */
    fun setHasShownOnceNoLogin(context: Context, shown: Boolean) {
        SPUtils.applyBoolean(context, HAS_SHOWN_ONCE_NOLOGIN, shown)
    }

    /**
     * 是否是当日第一次显示dialog
     */
    fun isFirstOpenApp(time: Long): Boolean {
        // Zero is the getters' default for a time never saved, so a missing record counts as
        // first.
        if (0L == time) {
            LogUtils.d("NotificationHelper", "是否是首次显示  time= $time")
            return true
        }
        val currentTime = System.currentTimeMillis()
        val lastTime = Date(time)
        // The variable holds the negated comparison, true when the stored time falls on a
        // different calendar day. For example, saved at 23:50 and checked at 00:05 the next day
        // returns true.
        val isSameDay = !isSameDay(lastTime, Date(currentTime))
        LogUtils.d("NotificationHelper", "是否是当日第一次打开App  isSameDay= $isSameDay")
        return isSameDay
    }

    /**
     * 是否 周期性显示
     */
    fun isShowDialog(day: Int, lastTime: Long): Boolean {
        // Days are converted to Long before multiplying, so large counts avoid Int overflow. For
        // example, day 3 gives 259,200,000 ms, and a gap of exactly that returns false because the
        // comparison is strict.
        return System.currentTimeMillis() - lastTime > day.toLong() * 24 * 60 * 60 * 1000
    }

    /**
     * Returns 0 when never saved, and passing that to isFirstOpenApp yields true.
     */
    fun getFirstOpenAppTime(context: Context) =
        SPUtils.getLong(context, IS_FIRST_OPEN_APP_TIME, 0L)

    fun setFirstOpenAppTime(context: Context, value: Long) {
        SPUtils.applyLong(context, IS_FIRST_OPEN_APP_TIME, value)
    }

    /**
     * 工具类方法用于检查给定的日期是否是同一天
     */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        // Calendar.getInstance uses the default time zone, so day boundaries follow the device's
        // local midnight.
        val calendar1 = Calendar.getInstance()
        calendar1.time = date1
        val calendar2 = Calendar.getInstance()
        calendar2.time = date2

        val year1 = calendar1.get(Calendar.YEAR)
        val month1 = calendar1.get(Calendar.MONTH)
        val day1 = calendar1.get(Calendar.DAY_OF_MONTH)
        val year2 = calendar2.get(Calendar.YEAR)
        val month2 = calendar2.get(Calendar.MONTH)
        val day2 = calendar2.get(Calendar.DAY_OF_MONTH)
        return (year1 == year2) && (month1 == month2) && (day1 == day2)
    }
}
