/*
 * Sets the status bar icon style from the day/night theme. setupTranslucentBar passes the inverse
 * of night mode as lightMode. applyStatusBarStyle reads the decor view's current system UI flags,
 * sets or clears only the light-status-bar bit, and writes the flags back.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.platform.usercenter.tools.os.Version

object TranslucentBarUtil {
    private fun applyStatusBarStyle(window: Window, lightMode: Boolean) {
        if (Version.isTranslucentBarSupported()) {
            // Starting from the current flags keeps bits set elsewhere, so only the light bit
            // changes.
            var flags: Int = window.decorView.systemUiVisibility
            if (Version.isSystemBarBackgroundSupported()) {
                // The light status bar flag takes effect only when the window draws the system bar
                // backgrounds itself.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            if (Version.isLightStatusBarSupported()) {
                if (lightMode) {
                    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            } else if (Version.isLegacyLightStatusBarSupported()) {
                // Older systems use flag 0x1000 for the light status bar style
                if (lightMode) {
                    flags = flags or 0x1000
                } else {
                    flags = flags and 0x1000.inv()
                }
            }
            window.decorView.systemUiVisibility = flags
        }
    }

    fun setupTranslucentBar(window: Window, context: Context?) {
        if (!Version.isTranslucentBarSupported()) {
            return
        }
        // The inverted night-mode result is what gets passed as lightMode.
        applyStatusBarStyle(window, !DayNightThemeUtils.isNightMode(context))
    }
}
