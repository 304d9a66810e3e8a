/*
 * Starts an account security check in one of two ways and passes results back through the caller's
 * Handler. Each public method builds an intent for the verify action, aimed at the package
 * ApkInfoUtil finds installed. If that package resolves the intent, has the verify SDK enabled,
 * and the caller is not running under isUcVipApp, the check goes to that app through
 * ApkInfoUtil.startVerifyActivity. Otherwise it falls back to the in-process flow in VerifyAgent.
 * The two methods differ only in the operateType they set and in their log text.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import androidx.annotation.NonNull
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.ConstantProvider
import com.platform.usercenter.tools.log.UCLogUtil
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Shared log tag for both entry points, so both routes can be told apart in logs by message only.
 */
private const val TAG = "AccountVerifyAgent"

/**
 * 账号安全校验对外入口。
 */
@Keep
object AccountVerifyAgent {

    /**
     * 校验后完成业务。
     */
    @JvmOverloads
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun startCompleteForResult(
        @NonNull activity: Context,
        @NonNull param: VerifyBusinessParamConfig,
        @NonNull handler: Handler,
        isPanel: Boolean? = false,
        extraParams: VerifyBusinessExtraParams? = null
    ) {
        // The package found here is both the target of the intent and the package checked for the
        // verify SDK flag below.
        val pkgName: String = ApkInfoUtil.findInstalledPackageName(activity)
        val verifyAction: String = ConstantProvider.getVerifyActionStr()

        val verifyIntent = Intent(verifyAction)
        // Setting the package narrows resolution to that one app, so canResolveIntent tests only
        // the installed package and no other app handling the same action.
        verifyIntent.setPackage(pkgName)
        // All three checks must pass for the external route. If any one fails, for example when
        // the intent resolves but the SDK flag is off, the call drops to the in-process
        // VerifyAgent branch.
        if (ApkInfoUtil.canResolveIntent(activity, verifyIntent)
            && ApkInfoUtil.isVerifySdkEnabled(activity, pkgName)
            && !ApkInfoUtil.isUcVipApp(activity)
        ) {
            // 支持账户中心安全校验 && 存在安全检验功能 && 不是在UcVip环境里
            UCLogUtil.i(TAG, "startCompleteForResult apk")
            // The config sent on comes from param's builder with operateType COMPLETE_TYPE. Both
            // branches build the same config, so the chosen route does not change what is
            // requested.
            val tempBusinessParamConfig: VerifyBusinessParamConfig = param.newBuilder()
                .operateType("COMPLETE_TYPE").create()
            ApkInfoUtil.startVerifyActivity(
                verifyIntent,
                activity,
                handler,
                tempBusinessParamConfig,
                isPanel,
                extraParams
            )
        } else {
            // 不支持账户中心安全校验，则单独拉校验流程处理
            UCLogUtil.w(TAG, "startCompleteForResult")
            // Fallback path: VerifyAgent.startVerifyForResult runs its own init first and then
            // starts the local verify activity.
            val tempBusinessParamConfig: VerifyBusinessParamConfig = param.newBuilder()
                .operateType("COMPLETE_TYPE").create()
            VerifyAgent.startVerifyForResult(
                activity,
                tempBusinessParamConfig,
                handler,
                isPanel,
                extraParams
            )
        }
    }

    @JvmOverloads
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun startOperateVerify(
        @NonNull activity: Context,
        @NonNull param: VerifyBusinessParamConfig,
        @NonNull handler: Handler,
        isPanel: Boolean? = false,
        extraParams: VerifyBusinessExtraParams? = null
    ) {
        // Unlike startCompleteForResult, this method logs on entry. Its branch logs reuse the text
        // startVerifyForResult.
        UCLogUtil.i(TAG, "startOperateVerify")
        val pkgName: String = ApkInfoUtil.findInstalledPackageName(activity)
        val verifyAction: String = ConstantProvider.getVerifyActionStr()
        val verifyIntent = Intent(verifyAction)
        verifyIntent.setPackage(pkgName)
        if (ApkInfoUtil.canResolveIntent(activity, verifyIntent)
            && ApkInfoUtil.isVerifySdkEnabled(activity, pkgName)
            && !ApkInfoUtil.isUcVipApp(activity)
        ) {
            // 支持账户中心安全校验 && 存在安全检验功能 && 不是在UcVip环境里
            UCLogUtil.i(TAG, "startVerifyForResult apk")
            // VERIFY_TYPE is the only value that separates this request from the COMPLETE_TYPE one
            // built in startCompleteForResult.
            val tempBusinessParamConfig: VerifyBusinessParamConfig = param.newBuilder()
                .operateType("VERIFY_TYPE").create()
            ApkInfoUtil.startVerifyActivity(
                verifyIntent,
                activity,
                handler,
                tempBusinessParamConfig,
                isPanel,
                extraParams
            )
        } else {
            // 不支持账户中心安全校验，则单独拉校验流程处理
            UCLogUtil.w(TAG, "startVerifyForResult")
            val tempBusinessParamConfig: VerifyBusinessParamConfig = param.newBuilder()
                .operateType("VERIFY_TYPE").create()
            VerifyAgent.startVerifyForResult(
                activity,
                tempBusinessParamConfig,
                handler,
                isPanel,
                extraParams
            )
        }
    }
}
