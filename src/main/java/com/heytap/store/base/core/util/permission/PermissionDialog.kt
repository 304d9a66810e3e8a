package com.heytap.store.base.core.util.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat

object PermissionDialog {

    /**
     * True when pictures can be saved now: Android 10+ needs no permission for the shared
     * Pictures folder; earlier versions need write access, which is requested (result to
     * requestCode) when missing.
     */
    @JvmStatic
    fun reCheckStoragePermission(activity: Activity, requestCode: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        if (PermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) return true
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
        return false
    }
}
