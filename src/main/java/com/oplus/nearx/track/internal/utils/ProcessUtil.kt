package com.oplus.nearx.track.internal.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper

/** The name of the current process and whether it is the app's main process (named as the package). */
object ProcessUtil {

    @Volatile
    private var processName: String? = null

    @JvmStatic
    fun getProcessName(): String {
        processName?.let { return it }
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val am = GlobalConfigHelper.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        } ?: ""
        processName = name
        return name
    }

    @JvmStatic
    fun isMainProcess(): Boolean = runCatching {
        val name = getProcessName()
        name.isEmpty() || name == GlobalConfigHelper.getContext().packageName
    }.getOrDefault(true)
}
