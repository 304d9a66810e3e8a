/*
 * Reports dark mode from the night bits of the current configuration, unless the app's default
 * night mode forces light. It also lets callers opt a view in or out of the system's forced dark
 * rendering.
 */
package com.heytap.nearx.uikit.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View

import androidx.appcompat.app.AppCompatDelegate

/**
 * 深色模式
 */
object NearDarkModeUtil {

    @JvmStatic
    fun isDarkMode(context: Context): Boolean {
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // 应用强制浅色模式时始终视为非深色
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            return false
        }
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * 设置 view 是否允许系统强制深色（Android 10 及以上生效）
     */
    @JvmStatic
    fun setForceDarkAllowed(view: View, allow: Boolean) {
        // isForceDarkAllowed exists only from API 29, so older versions silently skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.isForceDarkAllowed = allow
        }
    }
}
