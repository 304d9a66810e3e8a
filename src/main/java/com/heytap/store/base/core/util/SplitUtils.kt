/*
 * Decides whether the app should use a split, tablet-like layout, from device traits and the
 * current screen. The device checks read a system property, a vendor feature flag and a global
 * setting, and isRealSpitWindow combines them with the real screen's width-to-height ratio. Each
 * lookup treats failure as false.
 */
package com.heytap.store.base.core.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.oplus.compat.content.OplusFeatureConfigManagerNative

object SplitUtils {
    var forceUseOriginal = false

    /**
     * A null or failed property read becomes "", so the result is false.
     */
    fun isPad(): Boolean {
        return (SystemPropertyUtils[
            "ro.build.characteristics",
            ""
        ] ?: "").contains("tablet")
    }

    fun isFoldDevice(): Boolean {
        // The feature is only queried on Q and above, and any Throwable counts as false; fold mode
        // from isFoldWindow also qualifies.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && try {
            OplusFeatureConfigManagerNative.hasFeature(
                "oplus.hardware.type.fold"
            )
        } catch (e: Throwable) {
            false
        }) || isFoldWindow()
    }

    fun needSplitWindow(): Boolean {
        return isPad() || isFoldDevice()
    }

    fun isPadWindow(): Boolean {
        // Masks screenLayout to its size bits: LARGE and XLARGE pass, while SMALL and NORMAL fail.
        return (ContextGetterUtils.getContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun isFoldWindow(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // A missing setting defaults to 0; only exactly 1 counts.
                return Settings.Global.getInt(
                    ContextGetterUtils.getContext().contentResolver,
                    "oplus_system_folding_mode",
                    0
                ) == 1
            } catch (e: Exception) {
            }
        }
        return false
    }

    fun isInMagicWindow(): Boolean {
        return ContextGetterUtils.getContext().resources.configuration.toString()
            .contains("oplus-magic-windows")
    }

    fun isRealSpitWindow(): Boolean {
        // Multiplying by 1.0 forces floating-point division, so 1600x2560 gives 0.625 instead of
        // 0.
        val ratio =
            getRealScreenWidth(ContextGetterUtils.getContext()) / (
                getRealScreenHeight(
                    ContextGetterUtils.getContext()
                ) * 1.0
            )
        // With a ratio of 0.625, a tablet qualifies only in fold mode; at 2560x1600, a ratio of
        // 1.6 qualifies.
        return needSplitWindow() && (isFoldWindow() || ratio > 0.75)
    }

    @Suppress("DEPRECATION")
    fun getRealScreenWidth(context: Context): Int {
        val wMgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wMgr.maximumWindowMetrics.bounds.width()
        } else {
            val point = Point()
            wMgr.defaultDisplay.getRealSize(point)
            point.x
        }
    }

    @Suppress("DEPRECATION")
    fun getRealScreenHeight(context: Context): Int {
        val wMgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wMgr.maximumWindowMetrics.bounds.height()
        } else {
            val point = Point()
            wMgr.defaultDisplay.getRealSize(point)
            point.y
        }
    }
}
