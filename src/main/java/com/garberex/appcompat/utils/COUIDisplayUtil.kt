package com.garberex.appcompat.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

/**
 * Used for get screen size, dp to px(s)
 */
object COUIDisplayUtil {
    /**
     * Read once from system resources when the object loads, so it ignores per-context density
     * overrides and later configuration changes.
     */
    private val density: Float = Resources.getSystem().displayMetrics.density

    /**
     * 用于获取屏幕宽高
     */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray? = queryScreenSize(context)

    /**
     * Reads the screen width and height, preferring the raw and real sizes over the display metrics
     */
    private fun queryScreenSize(ctx: Context): IntArray? {
        // Index 0 holds the width, index 1 the height.
        val size = IntArray(2)
        var w: Int
        var h: Int
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = wm.defaultDisplay
        val metrics = DisplayMetrics()
        d.getMetrics(metrics)
        w = metrics.widthPixels
        h = metrics.heightPixels
        // includes window decorations (statusBar bar/menu bar)
        try {
            w = Display::class.java.getMethod("getRawWidth").invoke(d) as Int
            h = Display::class.java.getMethod("getRawHeight").invoke(d) as Int
        } catch (e: Exception) { }
        // includes window decorations (statusBar bar/menu bar)
        try {
            // Runs last, so on success it replaces both the metrics and the raw sizes; any
            // exception keeps the earlier values.
            val realSize = Point()
            d.getRealSize(realSize)
            Display::class.java.getMethod("getRealSize", Point::class.java).invoke(d, realSize)
            w = realSize.x
            h = realSize.y
        } catch (e: Exception) { }
        size[0] = w
        size[1] = h
        return size
    }

    /**
     * 根据手机分辨率从 dp 的单位 转成为 px
     */
    @JvmStatic
    fun dpToPx(context: Context, dpValue: Int): Int = (dpValue * getDensity(context) + 0.5).toInt()

    /**
     * return dpValue * density
     *
     * @param dpValue 资源的值
     */
    @JvmStatic
    fun dpToPxCached(dpValue: Int): Int = (dpValue * density + 0.5f).toInt()

    /**
     * 获取手机系统的density
     */
    @JvmStatic
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    /**
     * 根据手机分辨率从 px(像素) 的单位 转成为 dp
     */
    @JvmStatic
    fun pxToDp(context: Context, pxValue: Int): Int = (pxValue / getDensity(context)+0.5).toInt()
}
