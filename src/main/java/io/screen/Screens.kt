/*
 * Helpers that read a Context's configuration and display metrics for screen adaptation, returning
 * null or 0 instead of throwing when the context or its resources are missing. The status bar
 * height is read by reflection with a fixed fallback.
 */
package io.screen

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

internal object Screens {

    @JvmStatic
    internal fun getConfiguration(context: Context?): Configuration? {
        return context?.resources?.configuration
    }

    @JvmStatic
    internal fun getDisplayMetrics(context: Context?): DisplayMetrics? {
        // A null context yields null here, as in getConfiguration;
        // getScaledDensity and getScreenWidth then fall back to 0.
        return context?.resources?.displayMetrics
    }

    @JvmStatic
    internal fun isNull(context: Context?): Boolean {
        return context == null
    }

    @JvmStatic
    internal fun getScaledDensity(context: Context?): Float {
        return getDisplayMetrics(context)?.scaledDensity ?: 0f
    }

    @JvmStatic
    internal fun getScreenWidth(context: Context?): Int {
        return getDisplayMetrics(context)?.widthPixels ?: 0
    }

    @JvmStatic
    internal fun getStatusBarHeight(context: Context?): Int {
        // The same 38 is returned when the reflective lookup below throws.
        if (isNull(context)) return 38
        var statusHeight = 38
        try {
            // Gets the id of the platform's internal status_bar_height dimension by reflection,
            // then resolves it to pixels through the context's resources.
            val aClass = Class.forName("com.android.internal.R\$dimen")
            val obj = aClass.newInstance()
            val localField = aClass.getField("status_bar_height")
            val temp = Integer.parseInt(localField.get(obj).toString())
            statusHeight = context?.resources?.getDimensionPixelSize(temp) ?: 38
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return statusHeight
    }

}
