package com.heytap.common.manager

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.heytap.common.Logger

/**
 * Names the HTTP DNS files of this process: the main process has no flag, another process is flagged by the part of
 * its name after ':'. The preferences name also carries the key, so each product keeps its own.
 */
class ProcessProperties(private val context: Context, private val logger: Logger?, private val secretKey: String) {

    private val flag: String by lazy {
        val name = processName()
        val flag = name.substringAfter(':', "")
        logger?.debug("ProcessProperties", "process $name flag '$flag'")
        flag
    }

    private fun processName(): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val pid = Process.myPid()
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: context.packageName
    }

    fun getProcessFlag(): String = flag

    fun getSharedPreferencesName(): String {
        val base = "com.heytap.httpdns$secretKey"
        return if (flag.isEmpty()) base else "${base}_$flag"
    }
}
