/*
 * Helpers for package checks and for starting the verification screen. findInstalledPackageName
 * probes a fixed priority list of packages, and resolvePackageName returns the value from
 * setOverridePackageName, falling back to the caller's own package while that value is empty.
 * startVerifyActivity fills the launch intent with the panel flag, the JSON extra params, the
 * caller's app info and a Messenger wrapping the caller's Handler, which is how results travel
 * back. If the launch throws, a failed result goes through that same Messenger instead.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Messenger
import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.platform.usercenter.sdk.verifysystembasic.data.AppInfo
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity.Companion.KEY_PANEL
import com.platform.usercenter.sdk.verifysystembasic.utils.Constant.KEY_EXTRA_PARAMS
import com.platform.usercenter.sdk.verifysystembasic.utils.Constant.KEY_MESSENGER
import com.platform.usercenter.sdk.verifysystembasic.utils.Constant.KEY_VERIFY_PARAM
import com.platform.usercenter.sdk.verifysystembasic.utils.Constant.VERIFY_RESULT_CODE_FAILED
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * 描述：apk工具类
 */
object ApkInfoUtil {
    /**
     * Empty means no override; the value is held in this object for the whole process.
     */
    private var overridePackageName: String = ""

    @JvmStatic
    fun setOverridePackageName(value: String) {
        overridePackageName = value
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun isVerifySdkEnabled(context: Context, pkgName: String): Boolean {
        val applicationInfo = context.packageManager.getApplicationInfo(
            pkgName,
            PackageManager.GET_META_DATA
        )
        val verifySdkEnable = applicationInfo.metaData?.getBoolean("verify_sdk_enable", false) ?: false
        UCLogUtil.log("verifySdkEnable=$verifySdkEnable")
        return verifySdkEnable
    }

    /**
     * Describes the calling app by its own package name and that package's version.
     */
    fun buildAppInfo(context: Context, code: String?): AppInfo {
        val appInfo = AppInfo().apply {
            packageName = context.packageName
            appVersion = ApkInfoHelper.getAppVersion(context, context.packageName)
        }
        return appInfo
    }

    fun resolvePackageName(context: Context): String {
        return if (overridePackageName.isEmpty()) context.packageName else overridePackageName
    }

    /**
     * Returns the first installed candidate, so when several are present the earlier check wins;
     * returns the empty string if none is installed.
     */
    fun findInstalledPackageName(activity: Context): String {
        if (ApkInfoHelper.isPackageInstalled(activity.applicationContext, ConstantProvider.ACPackageName)) return ConstantProvider.ACPackageName
        if (ApkInfoHelper.isPackageInstalled(
                activity.applicationContext,
                ConstantProvider.packageNameNewUserCenterXor8
            )
        ) return ConstantProvider.packageNameNewUserCenterXor8
        if (ApkInfoHelper.isPackageInstalled(activity.applicationContext, ConstantProvider.HTPackageName)) return ConstantProvider.HTPackageName
        if (ApkInfoHelper.isPackageInstalled(activity.applicationContext, ConstantProvider.greenPackageName)) return ConstantProvider.greenPackageName
        if (ApkInfoHelper.isPackageInstalled(activity.applicationContext, ConstantProvider.redPackageName)) return ConstantProvider.redPackageName
        return if (ApkInfoHelper.isPackageInstalled(activity.applicationContext, ConstantProvider.OPPackageName)) ConstantProvider.OPPackageName else ""
    }

    /**
     * UC_VIP when the caller's package equals the VIP package name reported by ApkInfoHelper,
     * otherwise ACCOUNT_VERIFY.
     */
    fun getVerifyType(context: Context): String {
        return if (isUcVipApp(context)) "UC_VIP" else "ACCOUNT_VERIFY"
    }

    fun isUcVipApp(context: Context): Boolean {
        return ApkInfoHelper.getPackageName(context) == ApkInfoHelper.getVipPackageName(context)
    }

    /**
     * True when at least one activity matches under MATCH_DEFAULT_ONLY; the !! throws if the
     * package manager or the list is null.
     */
    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        val list =
            context.applicationContext.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list?.size!! > 0
    }

    fun startVerifyActivity(
        intent: Intent,
        activity: Context,
        handler: Handler,
        param: VerifyBusinessParamConfig,
        isPanel: Boolean?,
        extraParams: VerifyBusinessExtraParams?
    ) {
        intent.putExtra(KEY_PANEL, isPanel)
        extraParams?.let {
            intent.putExtra(KEY_EXTRA_PARAMS, GsonUtil.toJson(extraParams))
        }
        intent.putExtra(ConstantProvider.getExtraNameAppInfoXor8(), AppInfo.toJson(buildAppInfo(activity, ""))) //初始化跳转集成方信息（目前包名和版本）
        intent.putExtra(KEY_VERIFY_PARAM, param) //初始化跳转的业务参数信息
        // The launched screen posts results to handler through this Messenger, and the failure
        // report below reuses the same instance.
        val messenger = Messenger(handler);
        intent.putExtra(KEY_MESSENGER, messenger)
        (activity as? Activity) ?: intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A launch failure such as a missing target activity is logged and turned into a
        // VERIFY_RESULT_CODE_FAILED result with the exception message and param's businessId,
        // requestCode and operateType.
        try {
            activity.startActivity(intent)
        } catch (exception: Exception) {
            UCLogUtil.error("ApkInfoUtil", exception)
            SendMsgUtil.sendVerifyResult(
                messenger,
                InnerVerifyResultData(VERIFY_RESULT_CODE_FAILED, exception.message),
                param.businessId,
                param.requestCode,
                param.operateType
            )
        }
    }
}
