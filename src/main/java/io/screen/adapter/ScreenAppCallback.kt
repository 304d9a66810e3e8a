package io.screen.adapter

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ScreenAppCallback : ComponentCallbacks {

    /**
     * Must be set before any configuration change arrives; low-memory events are ignored.
     */
    private lateinit var callback: (Configuration) -> Unit

    override fun onConfigurationChanged(newConfig: Configuration) {
         callback.invoke(newConfig)
    }

    override fun onLowMemory() {

    }
}
