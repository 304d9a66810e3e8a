/*
 * Holds the system display density, read once at object initialization.
 */
package com.heytap.nearx.uikit.utils

import android.content.res.Resources

object NearDisplayUtil {
    private val density: Float = Resources.getSystem().displayMetrics.density
}
