/*
 * Declares the message and notification operations that the router supplies as a service: unread
 * counts, the category screen, the system notification permission, the push switch and the push
 * token. MessageServiceHelper looks up an implementation by this interface type and forwards calls
 * to it. Callers that go through the helper can reach only the methods it forwards.
 */
package com.ixlalor.message

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.heytap.store.platform.htrouter.facade.template.IProvider

interface IMessageService : IProvider {

    /**
     * 检查消息开关
     */
    fun initMessageSwitch(enable: Boolean?)

    /**
     * Returns nothing, so any count this loads is not handed back to the caller here.
     */
    fun getMessageCount()

    fun clearMessageCount()

    /**
     * Also returns nothing, unlike getCustomizeCount, which returns its count directly.
     */
    fun subtractMessageCount()

    /**
     * 跳转到分类页面
     */
    fun startMessageCategoryActivity(
        context: Context,
        categoryId: String,
        title: String?,
        source: String?,
        messageId: String?,
        pushData: String?
    )

    /**
     * 获取分类页面Intent
     */
    fun categoryActivityIntent(
        context: Context,
        categoryId: String?,
        title: String?,
        pushSourceType: String,
    ): Intent

    /**
     * 获取通知RequestCode
     */
    fun getNotificationRequestCode(): Int

    /**
     * 是否展示推送引导弹窗
     */
    fun isShowPushGuideDialog(): Boolean

    /**
     * 系统通知是否开启
     */
    fun getNotificationsEnabled(context: Context): Boolean

    /**
     * 上传token
     */
    fun uploadFcmToken(token: String?)

    /**
     * 客服聊天未读消息数
     */
    fun getCustomizeCount(): Int

    /**
     * 拒绝开启权限
     */
    fun setRejectNotificationPermission(state: Boolean)

    /**
     * 是否拒绝开启消息权限
     */
    fun isRejectNotificationPermission(): Boolean

    /**
     * 系统通知未开启时，点击弹窗开启权限
     */
    fun startNotificationPermission(activity: Activity)

    /**
     * 系统通知未开启时，系统通知权限
     */
    fun startNotificationPermissionActivity(activity: Activity)

    /**
     * 是否开启推送
     */
    fun isMsgSwitchOpen(): Boolean

    /**
     * 切换开关
     */
    fun toggleMsgSwitch(isOpen: Boolean)

    /**
     * 权限弹窗
     */
    fun openNotificationPermission(activity: Activity)

    /**
     * 初始化firebase token
     */
    fun initFireBaseToken()
}
