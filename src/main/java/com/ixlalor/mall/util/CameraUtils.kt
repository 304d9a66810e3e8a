package com.ixlalor.mall.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/**
 * Camera permission statement: when the camera permission is not granted, a dialog explains it
 * and offers the app's system settings page.
 */
object CameraUtils {

    @JvmStatic
    fun showPermissionsDialog(context: Context?) {
        if (context == null) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) return
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context)
            .setMessage("Camera access is needed for this feature. Please allow the camera permission in the app settings.")
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
