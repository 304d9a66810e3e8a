/*
 * Checks a runtime permission, and explains storage access with a dialog that leads to the app's
 * system settings page.
 */
package com.heytap.store.base.core.util.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.heytap.store.base.core.R

object PermissionUtil {

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Explains that saving needs the storage permission and offers the app's settings page. */
    @JvmStatic
    fun showWriteDialog(activity: Activity) {
        // A dialog is not shown on a finishing or destroyed activity, so the method returns
        // without one.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.str_need_storeage_permission)
            .setNegativeButton(R.string.str_cancel, null)
            .setPositiveButton(R.string.permission_set) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                // The package URI opens this app's details page, where the user can grant the
                // permission. Nothing reports the outcome back here.
                activity.startActivity(intent)
            }
            .show()
    }
}
