/*
 * Wraps Android logging with a prefixed tag and a shared on/off gate. Each level method builds its
 * tag from PREFIX, module and the caller's tag, then writes through logImpl if setLogImpl supplied
 * one, otherwise through android.util.Log. Most methods write only when getDebugSwitch is true;
 * i_ignore bypasses that gate and infoInDebugBuild checks only the debug build.
 */
package com.platform.usercenter.common.util

import android.util.Log
import androidx.annotation.Keep
import com.platform.usercenter.ac.env.AccountUrlProvider
import kotlin.jvm.JvmStatic

@Keep
object AcLogUtil {

    private const val PREFIX = "AC_SDK"
    private var module = "AMS"//各个业务模块可以自己设置，用来区分log身份
    private const val PERSIST_SYS_ASSERT_PANIC = "persist.sys.assert.panic"
    private const val PERSIST_SYS_ASSERT_ENABLE = "persist.sys.assert.enable"
    private var logImpl: IAcLogImpl? = null

    /**
     * 是否打开自有log标志 默认关闭
     */
    private var debugSwitch: Boolean = false

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable) {
        if (getDebugSwitch()) {
            val partTag = getTag(tag)
            // The stack trace is appended to the message so both go out as one log entry.
            val mag = "$msg\n${Log.getStackTraceString(t)}"
            logImpl?.e(partTag, mag) ?: Log.e(partTag, mag)
        }
    }

    @JvmStatic
    fun init(module: String) {
        AcLogUtil.module = module
    }

    /**
     * Warning:谨慎调用，该方法Log输出无视不打印Log开关
     */
    @JvmStatic
    fun i_ignore(tag: String, msg: String) {
        // No gate here: this logs even in a release build with every switch off.
        val partTag = getTag(tag)
        logImpl?.i(partTag, msg) ?: Log.i(partTag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (getDebugSwitch()) {
            val partTag = getTag(tag)
            logImpl?.d(partTag, msg) ?: Log.d(partTag, msg)
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (getDebugSwitch()) {
            val partTag = getTag(tag)
            logImpl?.e(partTag, msg) ?: Log.e(partTag, msg)
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        if (getDebugSwitch()) {
            val partTag = getTag(tag)
            logImpl?.w(partTag, msg) ?: Log.w(partTag, msg)
        }
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (getDebugSwitch()) {
            val partTag = getTag(tag)
            logImpl?.i(partTag, msg) ?: Log.i(partTag, msg)
        }
    }

    @JvmStatic
    fun infoInDebugBuild(tag: String, msg: String) {
        // Unlike i, this ignores debugSwitch and the system properties.
        if (AccountUrlProvider.isDebug()) {
            val partTag = getTag(tag)
            logImpl?.i(partTag, msg) ?: Log.i(partTag, msg)
        }
    }

    private fun getTag(tag: String): String {
        // With module "AMS" and tag "Login" this gives "AC_SDK_AMS_Login".
        return "${PREFIX}_${module}_$tag"
    }

    @JvmStatic
    fun switchDebug(debugSwitch: Boolean) {
        this.debugSwitch = debugSwitch
    }

    @JvmStatic
    fun setLogImpl(logImpl: IAcLogImpl) {
        this.logImpl = logImpl
    }

    /**
     * Debug版本可打开，或者内部开关打开，或者系统log打开
     */
    @JvmStatic
    fun getDebugSwitch(): Boolean {
        // Checked on every call; the system properties are read only when the first two are false.
        return AccountUrlProvider.isDebug() || debugSwitch || isOpenSysLog()
    }

    /**
     * 系统logcat开关
     */
    private fun isOpenSysLog(): Boolean {
        val persistSysAssertPanic = AcSystemPropertyUtils.getProperty(PERSIST_SYS_ASSERT_PANIC, "false")
        val persistSysAssertEnable = AcSystemPropertyUtils.getProperty(PERSIST_SYS_ASSERT_ENABLE, "false")
        // Either property equal to "true", in any case, enables logging; "false" is passed as the
        // default for each read.
        return "true".equals(persistSysAssertPanic, true) || "true".equals(persistSysAssertEnable, true)
    }
}
