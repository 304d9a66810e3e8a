package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import android.content.Context
import android.os.Handler
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig

/**
 * 接口。
 *
 * <p>
 * init一次（懒加载）即可startVerify
 */
interface VerifyAgentInterface {
    /**
     * 初始化一次就可以
     *
     * @param context
     */
    fun init(context: Context)

    /**
     * 启动验证。
     *
     * @param activity
     * @param param                操作行为类型 [VerifyBusinessParamConfig]
     * @param handler              通过Messenger返回结果
     * @param isPanel              是否panel模式
     * @param extraParams          额外参数
     */
    fun startVerifyForResult(
        activity: Context, param: VerifyBusinessParamConfig, handler: Handler, isPanel: Boolean?,
        extraParams: VerifyBusinessExtraParams?
    )

    /**
     * This starts the teenage-mode verification screen. As with startVerifyForResult, the result
     * comes back to handler through a Messenger.
     */
    fun startTeenageVerifyForResult(
        activity: Context,
        app: String,
        scene: String,
        processToken: String,
        handler: Handler
    )
}
