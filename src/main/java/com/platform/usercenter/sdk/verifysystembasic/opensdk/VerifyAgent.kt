package com.platform.usercenter.sdk.verifysystembasic.opensdk

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.sdk.verifysystembasic.api.VerifySensitiveInfoInterface
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.opensdk.impl.VerifyImpl
import com.platform.usercenter.sdk.verifysystembasic.utils.AcOpenIdHelper
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * 校验流程的内部入口，懒加载 [VerifyImpl] 实例。
 */
object VerifyAgent {
    /**
     * This is created on first use, so VerifyImpl is only built once init or a start call needs
     * it.
     */
    private val mAgentDelegate: VerifyImpl by lazy { VerifyImpl() }

    /**
     * This guards mAgentDelegate.init so it runs once per process. Later init calls only log.
     */
    private var initialized = false
    @Volatile
    private var sensitiveInfoInterface: VerifySensitiveInfoInterface? = null
    @Volatile
    private var duid: String = ""

    @JvmStatic
    fun init(context: Context, isOpen: Boolean) {
        // No DUID fetch happens when the interface already supplies one or in open mode. Otherwise
        // loadDuid runs on the disk I/O executor, so getDuid may still return the initial value
        // right after this call.
        if (!TextUtils.isEmpty(sensitiveInfoInterface?.getDUID()) || isOpen) {
            /* 已有 duid 或 isOpen 时不请求 duid */
        } else {
            AppExecutors.getInstance().diskIO().execute(Runnable { loadDuid(context) })
        }
        if (!initialized) {
            // 初始化
            mAgentDelegate.init(context)
            UCLogUtil.i("VerifyAgent", "init () ")
            initialized = true
        } else
            UCLogUtil.i("VerifyAgent", "not init () ")
    }

    private fun loadDuid(context: Context) {
        val loaded = AcOpenIdHelper.getInstance(context).getDuid()
        synchronized(this) {
            if (TextUtils.isEmpty(sensitiveInfoInterface?.getDUID())) {
                duid = loaded
            }
        }
    }

    fun getDuid(): String {
        return duid
    }

    /**
     * 设置敏感信息接口，并同步其 DUID
     *
     * @param verifySensitiveInfoInterface 敏感信息接口
     */
    @Synchronized
    fun setSensitiveInfoInterface(verifySensitiveInfoInterface: VerifySensitiveInfoInterface) {
        this.sensitiveInfoInterface = verifySensitiveInfoInterface
        // This overwrites any value stored by loadDuid.
        this.duid = verifySensitiveInfoInterface.getDUID() ?: ""
    }

    /**
     * 启动验证。
     *
     * @param activity
     * @param param                操作行为类型 [VerifyBusinessParamConfig]
     * @param handler              通过Messenger返回结果
     * @param isPanel              是否panel模式
     * @param extraParams          额外参数
     */
    @JvmStatic
    fun startVerifyForResult(
        activity: Context,
        param: VerifyBusinessParamConfig,
        handler: Handler,
        isPanel: Boolean?,
        extraParams: VerifyBusinessExtraParams?
    ) {
        // init runs on every start. The initialized flag keeps the delegate init to one run, and
        // param.isOpen() decides whether a DUID fetch is queued.
        init(activity, param.isOpen())
        mAgentDelegate.startVerifyForResult(activity, param, handler, isPanel, extraParams)
    }
}
