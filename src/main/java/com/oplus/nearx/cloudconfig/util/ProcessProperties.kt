/*
 * Reads the current process name from /proc/<pid>/cmdline and returns it only when it contains the
 * app's package name. readCmdline reads the file, and getProcessName applies the package check;
 * any failure in either step gives null.
 */
package com.oplus.nearx.cloudconfig.util

import android.content.Context
import android.os.Process
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ProcessProperties {
    fun getProcessName(context: Context): String? {
        return try {
            val procName = readCmdline(Process.myPid())
            // For example, "com.app:remote" passes for package "com.app", while a name that does
            // not contain the package gives null.
            if (!procName.isNullOrEmpty() && procName.contains(context.packageName)) {
                procName
            } else {
                null
            }
        } catch (ex: Exception) {
            null
        }
    }

    private fun readCmdline(pid: Int): String? {
        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            val out = reader.readLine()
            // Trimming every character up to a space also strips the NUL bytes that separate
            // cmdline arguments from both ends of the value.
            if (!out.isNullOrEmpty()) out.trim { it <= ' ' } else out
        } catch (ex: Exception) {
            null
        } finally {
            // Close errors are swallowed so that they cannot replace the value already read.
            try {
                reader?.close()
            } catch (ex: IOException) {
                // ignored
            }
        }
    }
}
