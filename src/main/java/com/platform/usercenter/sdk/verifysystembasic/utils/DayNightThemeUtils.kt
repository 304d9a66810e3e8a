/*
 * Reports whether a context's configuration has the night flag set, and treats a null context as
 * day mode.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import android.content.res.Configuration

object DayNightThemeUtils {

    /**
     * Day or Night theme
     */
    fun isNightMode(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // The mask drops the UI-mode type bits, so only the night bits are compared with
        // UI_MODE_NIGHT_YES.
        return context.resources.configuration.uiMode.and(
            Configuration.UI_MODE_NIGHT_MASK
        ) == Configuration.UI_MODE_NIGHT_YES
    }
}
