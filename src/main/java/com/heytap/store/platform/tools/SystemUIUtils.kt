/*
 * Controls a window's system bars: their colours, whether their icons are drawn dark, edge-to-edge
 * layout, hiding and the framework-default bar heights. Each call builds a fresh
 * WindowInsetsControllerCompat over the window's decor view, so nothing is kept here and the
 * window itself holds every setting. Many Activity overloads and aliases just forward to the same
 * few calls. For edge-to-edge pages initWindowStyle runs first and the icon mode after it, as
 * setStatusBarStyle does.
 */
package com.heytap.store.platform.tools

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Status bar / navigation bar colours, icon modes, immersion and heights. */
object SystemUIUtils {

    @JvmStatic
    val instance: SystemUIUtils
        get() = this

    /**
     * Looks up a framework dimension by name in the system resources, returning 0 when the
     * platform defines none; the value is the configured default, not the bar's current inset.
     */
    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    @JvmStatic fun getNavigationBarHeight(): Int = systemDimen("navigation_bar_height")

    private fun controller(window: Window) = WindowInsetsControllerCompat(window, window.decorView)

    /** light = light bar background, so the icons are drawn dark. */
    @JvmStatic fun setSystemBarLight(window: Window, light: Boolean) {
        // Light true means dark icons on both bars; the two controllers wrap the same window, so
        // both settings stick.
        controller(window).isAppearanceLightStatusBars = light
        controller(window).isAppearanceLightNavigationBars = light
    }

    @JvmStatic fun setStatusBarLightMode(activity: Activity, light: Boolean) {
        controller(activity.window).isAppearanceLightStatusBars = light
    }

    @JvmStatic fun setStatusBarLightMode(window: Window, light: Boolean) {
        controller(window).isAppearanceLightStatusBars = light
    }

    @JvmStatic fun setLightStatusBar(activity: Activity, light: Boolean) = setStatusBarLightMode(activity, light)

    @JvmStatic fun setStatusBar(activity: Activity, light: Boolean) = setStatusBarLightMode(activity, light)

    /**
     * Passing dark=true sets light mode, which gives dark icons, so the meanings agree.
     */
    @JvmStatic fun setStatusBarIconDark(activity: Activity, dark: Boolean) = setStatusBarLightMode(activity, dark)

    @JvmStatic fun setStatusBarTextColor(activity: Activity, dark: Boolean) = setStatusBarLightMode(activity, dark)

    @Suppress("DEPRECATION")
    @JvmStatic fun setStatusBarColor(activity: Activity, color: Int) {
        // The bar colour is drawn only while the window has this flag, so it is added before the
        // colour is set.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /** A light (white) bar with dark icons, or a dark (black) bar with light icons. */
    @JvmStatic fun setStatusBarColor(activity: Activity, light: Boolean) {
        setStatusBarColor(activity, if (light) Color.WHITE else Color.BLACK)
        setStatusBarLightMode(activity, light)
    }

    @Suppress("DEPRECATION")
    @JvmStatic fun setNavigationBarColor(window: Window, color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = color
    }

    @JvmStatic fun setNavigationBarColor(activity: Activity, color: Int) = setNavigationBarColor(activity.window, color)

    /** The page's navigation bar colour, with dark buttons on a light colour. */
    @JvmStatic fun setNavigationBarForPage(activity: Activity, color: Int) {
        setNavigationBarColor(activity.window, color)
        // Buttons go dark when luminance exceeds 0.5: white (1.0) gives dark buttons, while mid
        // grey 0x808080 (about 0.22) and black keep them light.
        controller(activity.window).isAppearanceLightNavigationBars =
            androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5
    }

    /** Transparent status bar with the content drawn under it; icons dark when [lightMode]. */
    @JvmStatic fun setStatusBarStyle(activity: Activity, lightMode: Boolean) {
        initWindowStyle(activity.window)
        setStatusBarLightMode(activity, lightMode)
    }

    @JvmStatic fun configureSystemUi(activity: Activity, lightMode: Boolean) = setStatusBarStyle(activity, lightMode)

    @Suppress("DEPRECATION")
    @JvmStatic fun initWindowStyle(window: Window) {
        // Lets content extend under the bars, so the page must pad itself, for example with
        // getStatusBarHeight.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // ORs the flags in, keeping visibility bits already set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /** immersive = hide the status bar (swipe shows it briefly); false shows it again. */
    @JvmStatic fun setStatusBarImmersive(activity: Activity, immersive: Boolean) {
        val c = controller(activity.window)
        if (immersive) {
            // The behaviour is set before hiding so a swipe brings the bar back only briefly;
            // showing leaves this behaviour as it was.
            c.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            c.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            c.show(WindowInsetsCompat.Type.statusBars())
        }
    }

    @JvmStatic fun setNavigationBarImmersive(activity: Activity, immersive: Boolean) {
        val c = controller(activity.window)
        if (immersive) {
            c.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            c.hide(WindowInsetsCompat.Type.navigationBars())
        } else {
            c.show(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
