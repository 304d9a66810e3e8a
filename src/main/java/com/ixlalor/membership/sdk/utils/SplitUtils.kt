/*
 * Classifies the device and window to decide on a split layout. A tablet is detected by build
 * property, a foldable by a framework resource or a global setting, and a wide-enough screen by
 * its aspect ratio. isRealSpitWindow combines these: it requires a tablet or foldable, and then
 * either fold mode or a width-to-height ratio above 0.75. Most checks read
 * OPMemberConfigProxy.context(), so that context must be available before they are called.
 */
package com.ixlalor.membership.sdk.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.platform.usercenter.tools.os.SystemPropertyUtils

object SplitUtils {
    fun getRealScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var res = 0
        // From Android R the maximum window bounds are used; on older versions the display's real
        // size is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.maximumWindowMetrics
            res = windowMetrics.bounds.height()
        } else {
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            res = point.y
        }
        return res
    }

    fun getRealScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var res = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.maximumWindowMetrics
            res = windowMetrics.bounds.width()
        } else {
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            res = point.x
        }
        return res
    }

    fun isFoldDevice(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false
        //获取折叠屏的标识
        var res =
            OPMemberConfigProxy.context().resources.getIdentifier(
                "config_lidControlsDisplayFold",
                "bool",
                "android"
            )
        // getIdentifier returns 0 when the framework lacks this boolean, which counts as not
        // foldable before falling back to isFoldWindow.
        return (if (res > 0) OPMemberConfigProxy.context().resources.getBoolean(res) else false) || isFoldWindow()
    }

    fun isInMagicWindow(): Boolean {
        return OPMemberConfigProxy.context().resources.configuration.toString().contains("oplus-magic-windows")
    }

    fun isFoldWindow(): Boolean {
        var foldMode = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // Only a stored value of exactly 1 counts. A missing setting or a read failure
                // leaves the value at 0.
                foldMode = Settings.Global.getInt(
                    OPMemberConfigProxy.context().contentResolver,
                    "oplus_system_folding_mode",
                    0
                )

            } catch (exception: Exception) {
            }
        }

        return foldMode == 1
    }

    fun isPad(): Boolean {
        return (SystemPropertyUtils.get("ro.build.characteristics", "") ?: "").contains("tablet")
    }

    fun isPadWindow(): Boolean {
        val screenLayout = OPMemberConfigProxy.context().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun needSplitWindow(): Boolean {
        return isPad() || isFoldDevice()
    }

    fun isRealSpitWindow(): Boolean {
        // Dividing by a double keeps the fraction. For example, 1080x2400 gives 0.45 (false), and
        // 1800x2200 gives about 0.82 (true).
        val isSplitWindow =
            (getRealScreenWidth(OPMemberConfigProxy.context()) / (getRealScreenHeight(OPMemberConfigProxy.context()) * 1.0) > 0.75)
        return needSplitWindow() && (isFoldWindow() || isSplitWindow)
    }

}
