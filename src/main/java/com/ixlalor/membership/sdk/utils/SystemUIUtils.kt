/*
 * Sets an activity window's status bar colour and its icon appearance. The two settings are
 * independent, so a caller changing the bar style sets both.
 */
package com.ixlalor.membership.sdk.utils

import android.app.Activity
import androidx.core.view.WindowCompat

object SystemUIUtils {
    fun setStatusBarColor(activity: Activity, color: Int) {
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = color
    }

    /** Light mode = dark status bar icons. */
    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = isLightMode
    }
}
