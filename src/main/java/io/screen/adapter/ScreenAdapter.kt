/*
 * Decides how each activity is adapted: the shared metrics delegate applies the global config,
 * applies the activity's own config, or is skipped. The companion functions give the action
 * classes access to the private state.
 */
package io.screen.adapter

import android.app.Activity
import io.screen.adapter.port.IScreenConfigNeglect
import io.screen.adapter.port.IScreenSingeConfig

internal class ScreenAdapter {

    private lateinit var config: ScreenConfig

    private lateinit var metricsDelegate: ScreenMetricsUpdateDelegate

    private fun adapt(activity: Activity) {
        // This check comes first, so an activity that implements both interfaces is left
        // unchanged.
        if (activity is IScreenConfigNeglect) return

        if (activity is IScreenSingeConfig) {
            metricsDelegate.adaptWithCurrentConfig(activity, activity.getScreenConfig())
        } else {
            metricsDelegate.adapt(activity, config)
        }
    }

    companion object {

        fun adaptActivity(adapter: ScreenAdapter, activity: Activity) {
            adapter.adapt(activity)
        }

        fun getMetricsDelegate(adapter: ScreenAdapter) = adapter.metricsDelegate

        fun getConfig(adapter: ScreenAdapter) = adapter.config
    }
}
