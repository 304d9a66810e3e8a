/*
 * Each forwards the receiving activity to requestPermissions with one PermissionsGather group.
 */
package com.heytap.store.platform.permission

import android.app.Activity

/** Receiver forms of the permission requests. */
fun Activity.requestStoragePermission(callback: (Boolean) -> Unit) =
    requestPermissions(this, PermissionsGather.STORAGE, callback)

/**
 * The callback gets true only when every camera permission is granted.
 */
fun Activity.requestCameraPermission(callback: (Boolean) -> Unit) =
    requestPermissions(this, PermissionsGather.CAMERA, callback)
