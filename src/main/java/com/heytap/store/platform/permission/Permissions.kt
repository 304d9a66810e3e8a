package com.heytap.store.platform.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity

/** True when every one of [permissions] is granted. */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
    permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

fun hasPermission(context: Context, permissions: Array<String>): Boolean = hasPermissions(context, permissions)

fun hasPermission(context: Context, permission: String): Boolean =
    context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/**
 * Asks for [permissions] and answers [callback] with whether all were granted: at once when they
 * already are; else after the system dialog (the activity must be a FragmentActivity to get the
 * answer; any other activity gets false).
 */
fun requestPermissions(activity: Activity, permissions: Array<String>, callback: (Boolean) -> Unit) {
    if (hasPermissions(activity, permissions)) {
        callback(true)
        return
    }
    val fragmentActivity = activity as? FragmentActivity
    if (fragmentActivity == null || fragmentActivity.isFinishing || fragmentActivity.supportFragmentManager.isStateSaved) {
        callback(false)
        return
    }
    val fragment = PermissionRequestFragment()
    fragment.permissions = permissions
    fragment.callback = callback
    fragmentActivity.supportFragmentManager.beginTransaction()
        .add(fragment, PermissionRequestFragment.TAG)
        .commitAllowingStateLoss()
}

fun requestStoragePermission(activity: Activity, callback: (Boolean) -> Unit) =
    requestPermissions(activity, PermissionsGather.STORAGE, callback)

fun requestCameraPermission(activity: Activity, callback: (Boolean) -> Unit) =
    requestPermissions(activity, PermissionsGather.CAMERA, callback)

fun requestFilePermission(activity: Activity, callback: (Boolean) -> Unit) =
    requestPermissions(activity, PermissionsGather.FILE, callback)
