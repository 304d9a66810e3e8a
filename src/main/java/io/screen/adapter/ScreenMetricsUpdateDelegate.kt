/*
 * Rescales a context's density so that a design size spans the real screen width or the usable
 * height. initialize caches the application's metrics, status bar height and original densities,
 * and it must run first because the scaling reads them; adapt and adaptWithCurrentConfig then
 * rewrite DisplayMetrics and Configuration.
 */
package io.screen.adapter

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import io.screen.Screens
import io.screen.adapter.pattern.AdapterPattern

internal class ScreenMetricsUpdateDelegate {

    private var metrics: DisplayMetrics? = null
    private var statusBarHeight: Int = 0
    private var scaledDensity: Float = 0.0f
    private var density: Float = 0.0f

    private fun updateMetrics(context: Context, configuration: Configuration?, config: ScreenConfig) {
        if (configuration == null) {
            return
        }
        val displayMetrics = context.resources.displayMetrics
        // Example with the width pattern: a width of 1080 px and designSize 360 give scale 3.0,
        // densityDpi 480 and screenWidthDp 1080/3 = 360.
        val scale = getScale(config)
        val newDensityDpi = (scale * 160).toInt()
        // Keeps the font-scale ratio: an original scaledDensity of 3.3 over density 3.0, times a
        // new scale of 2.0, gives 2.2.
        val newScaledDensity = scaledDensity / density * scale
        val newScreenWidth = (Screens.getScreenWidth(context) / scale).toInt()

        if (ScreenConfig.getGlobalDesignSize() == 0f) {
            // This runs before density is overwritten, so it records the original density divided
            // by the new scale.
            ScreenConfig.setGlobalDesignSize(displayMetrics.density / scale)
        }
        displayMetrics.density = scale
        displayMetrics.scaledDensity = newScaledDensity
        displayMetrics.densityDpi = newDensityDpi
        configuration.densityDpi = newDensityDpi
        configuration.screenWidthDp = newScreenWidth
        context.resources.updateConfiguration(configuration, displayMetrics)
    }

    /**
     * The height pattern subtracts the status bar first, so 1920 px minus 63 gives 1857 before the
     * division. Before initialize, metrics is null and the width pattern yields scale 0.
     */
    private fun getScale(config: ScreenConfig) = computeScale(if (config.adapterPattern == AdapterPattern.DESIGN_HEIGHT)
        (metrics?.heightPixels ?: 0) - statusBarHeight else metrics?.widthPixels
            , config.designSize
    )

    private fun computeScale(size: Int?, designSize: Float): Float {
        if (size == null || size < 0) {
            return 0F
        }
        return size / designSize
    }

    fun adapt(context: Context, configGlobal: ScreenConfig) {
        updateMetrics(context, Screens.getConfiguration(context), configGlobal)

        val appContext = context.applicationContext
        // Also rescales the application context unless the given context already is that context.
        if (context != appContext) {
            updateMetrics(appContext, Screens.getConfiguration(appContext), configGlobal)
        }
    }

    fun initialize(application: Application, configuration: Configuration?, config: ScreenConfig) {
        metrics = Screens.getDisplayMetrics(application)
        statusBarHeight = Screens.getStatusBarHeight(application)
        scaledDensity = Screens.getScaledDensity(application)
        density = metrics?.density ?: 0f

        updateMetrics(
            application
                    , configuration ?: Screens.getConfiguration(application)
                    , config
        )
    }

    fun adaptWithCurrentConfig(context: Context, screenConfig: ScreenConfig) {
        updateMetrics(context, context.resources.configuration, screenConfig)
    }
}
