/*
 * Holds the running Application for code without a Context. It ends the app by finishing the given
 * activities and then killing the process, and it reports the current process name.
 */
package com.heytap.store.base.core.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import kotlin.system.exitProcess

object Apps {

    /** The running application, recorded by ResourcesHelper.initialize and ActivityHelper. */
    @JvmStatic
    var application: Application? = null
        internal set

    /** Finishes every activity, then ends the process once they have closed. */
    @JvmStatic
    fun exitApp(activities: List<Activity>, postDelayed: (Long, () -> Unit) -> Unit) {
        // Walks the list from its last entry to its first and skips activities that are already
        // finishing.
        for (activity in activities.reversed()) {
            if (!activity.isFinishing) activity.finish()
        }
        // The caller's postDelayed decides where the 300 ms wait runs. After it, the process is
        // killed and the VM exits with status 0.
        postDelayed(300L) {
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    @JvmStatic
    fun getCurrentProcessName(context: Context): String? {
        // From Android 9, the name comes straight from Application. Earlier versions look for this
        // pid among the running processes. The result is null when there is no ActivityManager or
        // no process matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
