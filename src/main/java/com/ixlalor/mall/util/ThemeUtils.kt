/*
 * An explicit AppCompat default of yes or no decides night mode directly. Any other default, such
 * as follow-system, uses the night bits of the context's current uiMode.
 */
package com.ixlalor.mall.util

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * <p>主题帮助类</p>
 */
object ThemeUtils {
    fun isNightMode(context: Context): Boolean {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> ((context.resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        }
    }
}
