package com.heytap.store.platform.tools

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens this app's page in the system settings. */
object GotoSettingsUtil {
    @JvmStatic
    fun gotoSettings(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        try { activity.startActivity(intent) } catch (e: Exception) { activity.startActivity(Intent(Settings.ACTION_SETTINGS)) }
    }
}
