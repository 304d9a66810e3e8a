/*
 * Checks Android runtime permissions and, when one is missing, asks the system for it, returning
 * at once whether it is already granted.
 */
package com.heytap.store.platform.barcode

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log

fun requestCameraPermission(activity: Activity): Boolean {
    return requestPermission(activity, Manifest.permission.CAMERA, 14)
}

/**
 * Returns false both when the request is shown and when showing it throws. The user's answer
 * arrives later through the activity's permission callback under requestCode, so callers must
 * check again.
 */
fun requestPermission(context: Activity, permission: String, requestCode: Int): Boolean {
    if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        try {
            context.requestPermissions(arrayOf(permission), requestCode)
        } catch (e: Exception) {
            Log.e("PermissionHelper", e.message ?: "")
            e.printStackTrace()
        }
        return false
    } else {
        return true
    }
}

fun requestStoragePermission(activity: Activity): Boolean {
    return requestPermission(
        activity,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        12
    )
}

fun hasCameraPermission(activity: Activity): Boolean {
    return hasPermission(activity, Manifest.permission.CAMERA)
}

fun hasPermission(context: Activity, permission: String): Boolean {
    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
