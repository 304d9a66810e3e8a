package com.ixlalor.mall.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permission requests of the app services (location, calendar, storage). The callback
 * gets true when every permission of the group is granted. Without an activity that can ask
 * (a ComponentActivity), only the current grant state is reported.
 */
class PermissionUtil {

    fun requestLocationPermission(activity: Activity?, callback: (Boolean) -> Unit) =
        Companion.requestLocationPermission(activity, callback)

    fun requestCalendarPermission(activity: Activity?, callback: (Boolean) -> Unit) =
        Companion.requestCalendarPermission(activity, callback)

    fun requestStorageAccess(activity: Activity?, callback: (Boolean) -> Unit) =
        Companion.requestStorageAccess(activity, callback)

    companion object {
        @JvmStatic
        val instance: PermissionUtil by lazy { PermissionUtil() }

        private val requestSeq = AtomicInteger()

        val LOCATION = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val CALENDAR = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        @JvmStatic
        fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        fun requestLocationPermission(activity: Activity?, callback: (Boolean) -> Unit) =
            request(activity, LOCATION, callback)

        fun requestCalendarPermission(activity: Activity?, callback: (Boolean) -> Unit) =
            request(activity, CALENDAR, callback)

        /** From Android 10 on, saving to shared media needs no storage permission. */
        fun requestStorageAccess(activity: Activity?, callback: (Boolean) -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                callback(true)
                return
            }
            request(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), callback)
        }

        @JvmStatic
        fun request(activity: Activity?, permissions: Array<String>, callback: (Boolean) -> Unit) {
            if (activity == null) {
                callback(false)
                return
            }
            if (hasPermissions(activity, permissions)) {
                callback(true)
                return
            }
            if (activity !is ComponentActivity || activity.isFinishing) {
                callback(false)
                return
            }
            val key = "permission_util_" + requestSeq.incrementAndGet()
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                key, ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                callback(result.isNotEmpty() && result.values.all { it })
            }
            launcher.launch(permissions)
        }
    }
}
