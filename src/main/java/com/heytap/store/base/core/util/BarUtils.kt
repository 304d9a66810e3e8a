package com.heytap.store.base.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.provider.Settings

/** Sizes of the system bars and the navigation mode. */
object BarUtils {

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(): Int = systemDimen("navigation_bar_height")

    /** True when the system uses gesture navigation (navigation_mode 2) instead of buttons. */
    @JvmStatic
    fun isGestureNavigationEnabled(context: Context): Boolean =
        Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 2
}
