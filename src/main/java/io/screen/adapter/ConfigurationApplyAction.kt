/*
 * For each configuration it receives, reinitializes the adapter's metrics delegate on the
 * application with that configuration and the adapter's global config.
 */
package io.screen.adapter

import android.app.Application
import android.content.res.Configuration

internal class ConfigurationApplyAction (private val application: Application,
                                         private val adapter : ScreenAdapter): (Configuration) -> Unit {

    override fun invoke(it: Configuration) {
        ScreenAdapter.getMetricsDelegate(adapter).initialize(application, it, ScreenAdapter.getConfig(adapter))
    }
}
