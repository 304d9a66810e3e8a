/*
 * Runs the in-process verify flow: it sets up the SDK environment and then launches the verify or
 * teenage-auth screens. init sets up BaseApp, fills in a default VerifySdkConfig when the host has
 * not set one, and may configure OpenSdkClient. It then derives server and H5 URLs through
 * AccountUrlProvider and passes them to VerifySystemAppInject. Each start method first stores a
 * session token and builds a BizUwsAgent whose header interceptor gets that token, and only then
 * starts an activity. Results come back through a Messenger that wraps the caller's Handler. The
 * start path reads the VerifySdkConfig that init stored, so init has to run first.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Messenger
import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.env.AccountUrlProvider
import com.platform.usercenter.basic.provider.UCCommonXor8Provider
import com.platform.usercenter.bizuws.BizUwsAgent
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkConfig
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkConfig
import com.platform.usercenter.sdk.verifysystembasic.static_.UwsGetTokenInterceptorImpl
import com.platform.usercenter.sdk.verifysystembasic.static_.UwsHeaderInterceptorImpl
import com.platform.usercenter.sdk.verifysystembasic.static_.UwsLogInterceptorImpl
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.webview.interceptors.VerifyPermissionInterceptor
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.env.EnvConstantManager
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment

class VerifyImpl : VerifyAgentInterface {
    /**
     * The uuid passed in is the session token string set just before each call. Because of that,
     * configureUws must follow AuthenticateUtil.setSessionToken for the header interceptor to see
     * the current token.
     */
    private fun configureUws(activity: Context, uuid: String) {
        val resultType =
            ApkInfoUtil.getVerifyType(activity)
        BizUwsAgent.Builder(activity, resultType)
            .addInterceptor(UwsGetTokenInterceptorImpl())
            .addInterceptor(UwsHeaderInterceptorImpl(uuid))
            .addInterceptor(UwsLogInterceptorImpl())
            .addInterceptor(VerifyPermissionInterceptor())
            .build()
    }

    override fun init(context: Context) {
        // Only the application context is passed on, so the long-lived setup does not keep a
        // reference to the calling Activity.
        val applicationContext = context.applicationContext
        BaseApp.init(applicationContext)

        // 未配置时按运行环境生成默认配置
        var verifySdkConfig: VerifySdkConfig? = VerifySdkClient.getInstance().config
        // A default config is built only when none is set. Its flag needs all three of: the device
        // check, sandbox mode, and a version code of at least 82800 for the package from
        // getUcPackageName. For example, sandbox true and device true with version 82799 gives
        // false.
        if (verifySdkConfig == null) {
            val isOpen: Boolean =
                UCDeviceInfoUtil.isOpDevice(context) && UCRuntimeEnvironment.isSandbox
                        && (ApkInfoHelper.getVersionCode(
                    context,
                    UCCommonXor8Provider.getUcPackageName()
                ) >= 82800)
            UCLogUtil.i("VerifyImpl", "config is null isOP = $isOpen")
            // The flag computed above goes into debug mode, and debug mode later selects opUrl
            // when the URLs are built.
            verifySdkConfig = VerifySdkConfig.Builder()
                .setSandbox(UCRuntimeEnvironment.isSandbox)
                .setDebugMode(isOpen)
                .build()
            VerifySdkClient.getInstance().setConfig(verifySdkConfig)
        }
        // The config is read again, so a host-supplied config and the default just built follow
        // the same path from here.
        val config: VerifySdkConfig =
            VerifySdkClient.getInstance().config
        // OpenSdkClient is configured here only when logging is enabled. Otherwise it keeps
        // whatever config it already had.
        if (config.isLogEnabled()) {
            UCLogUtil.i("VerifyImpl", "config is open")
            OpenSdkClient.getInstance().setConfig(
                OpenSdkConfig.Builder()
                    .setAppId(config.appId)
                    .setRegion(config.region)
                    .setSandbox(config.isSandbox)
                    .setLogEnabled(config.isLogEnabled)
                    .build()
            )
        }

        // One env value drives both the server URL and the web URL. The exp flag comes from the
        // config's sandbox setting.
        val env: Int = EnvConstantManager.getInstance().ENV()
        val isExp = config.isSandbox()
        val builder: AccountUrlProvider.Builder = AccountUrlProvider.Builder()
        val accountUrlProvider = builder.opUrl(config.isDebugMode)
            .serverUrl(env)
            .webUrl(env)
            .exp(isExp)
            .create()

        UCLogUtil.i("VerifyImpl", "env = $env isExp = $isExp")
        // The derived server and H5 static URLs, together with the global DEBUG flag, go to
        // VerifySystemAppInject.
        VerifySystemAppInject.initialize(
            applicationContext,
            accountUrlProvider.getServerUrl(),
            accountUrlProvider.getH5StaticUrl(),
            EnvConstantManager.getInstance().DEBUG()
        )
    }

    override fun startTeenageVerifyForResult(
        activity: Context,
        app: String,
        scene: String,
        processToken: String,
        handler: Handler
    ) {
        // 青少年模式 session 置空
        AuthenticateUtil.setSessionToken("")
        configureUws(activity, AuthenticateUtil.getSessionToken().toString())

        val intent = Intent(activity, TeenageAuthActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context. In that case the screen is also kept out of recents.
        if (activity !is Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // 校验请求场景
        intent.putExtra("KEY_SCENE_PARAM", scene)
        // 调用者的包名
        intent.putExtra("KEY_PACKAGE_PARAM", app)
        // 校验业务标识
        intent.putExtra("KEY_PROCESS_TOKEN_PARAM", processToken)
        // Activity 返回消息给调用者的通道
        intent.putExtra("key_messenger", Messenger(handler))
        activity.startActivity(intent)
    }


    override fun startVerifyForResult(
        activity: Context, param: VerifyBusinessParamConfig,
        handler: Handler, isPanel: Boolean?, extraParams: VerifyBusinessExtraParams?,
    ) {
        // The session token comes from extraParams.remark. When extraParams is null, the call
        // receives null.
        AuthenticateUtil.setSessionToken(extraParams?.remark)
        configureUws(activity, AuthenticateUtil.getSessionToken().toString())

        // In open mode, OpenSdkClient is set up again from param's brand, region and exp values.
        // This replaces whatever init configured.
        if (param.isOpen()) {
            UCLogUtil.d("startVerifyForResult#isOpen=" + param.isOpen())
            OpenSdkClient.getInstance().setConfig(
                OpenSdkConfig.Builder()
                    .setAppId(param.curBrand)
                    .setRegion(param.curRegion)
                    .setSandbox(param.isExp)
                    .setLogEnabled(param.isOpen())
                    .build()
            )

            // Debug mode still comes from the VerifySdkConfig stored by init, while exp comes from
            // param. A start call can therefore mix the two sources.
            val config: VerifySdkConfig =
                VerifySdkClient.getInstance().config
            val env: Int = EnvConstantManager.getInstance().ENV()
            val builder: AccountUrlProvider.Builder = AccountUrlProvider.Builder()
            val accountUrlProvider = builder.opUrl(config.isDebugMode)
                .serverUrl(env)
                .webUrl(env)
                .exp(param.isExp)
                .create()

            // The URLs are passed to VerifySystemAppInject again on every open-mode start, using
            // the param-derived exp flag.
            VerifySystemAppInject.initialize(
                activity.applicationContext,
                accountUrlProvider.getServerUrl(),
                accountUrlProvider.getH5StaticUrl(),
                EnvConstantManager.getInstance().DEBUG()
            )
        }

        val intent = Intent(activity, VerifySystemBasicMainActivity::class.java)
        if (activity !is Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("key_is_panel", isPanel)
        intent.putExtra("key_verify_param", param)
        // extraParams travels as a JSON string built by GsonUtil. When it is null, the
        // key_extra_params extra is left out entirely.
        if (extraParams != null) {
            intent.putExtra(
                "key_extra_params",
                GsonUtil.toJson(extraParams)
            )
        }
        intent.putExtra("key_messenger", Messenger(handler))
        activity.startActivity(intent)
    }
}
