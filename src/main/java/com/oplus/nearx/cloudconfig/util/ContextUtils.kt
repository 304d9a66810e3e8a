package com.oplus.nearx.cloudconfig.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.oplus.nearx.cloudconfig.stat.TaskStat
import java.io.File
import java.security.MessageDigest

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

fun classExists(className: String): Boolean = try {
    Class.forName(className)
    true
} catch (e: Throwable) {
    false
}

fun applicationContextOf(context: Context): Context? = context.applicationContext

fun isNetworkAvailable(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return cm.activeNetwork != null
}

fun Context.isNetAvailable(): Boolean = isNetworkAvailable(this)

/** Hex MD5 of a file's bytes. */
fun getFileMd5(file: File): String =
    MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }

/** A name safe for a file name: the MD5 of the text, in hex. */
fun encodeName(name: String): String =
    MessageDigest.getInstance("MD5").digest(name.toByteArray()).joinToString("") { "%02x".format(it) }

/** Moves this file to target; a failure is recorded on stat. */
fun File.renameFile(target: File, stat: TaskStat?): Boolean {
    if (target.exists()) target.delete()
    val ok = renameTo(target)
    if (!ok) stat?.recordError(IllegalStateException("rename $this to $target failed"))
    return ok
}

/** Logs a usage error of the SDK; debug builds throw it. */
fun reportError(message: String, env: com.oplus.nearx.cloudconfig.Env, logger: com.oplus.common.Logger) {
    if (env.isDebug()) throw IllegalArgumentException(message)
    logger.e("CloudConfig", message)
}
fun cnCountryCode(): String = "CN"
