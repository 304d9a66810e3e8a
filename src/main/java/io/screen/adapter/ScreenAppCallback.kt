package io.screen.adapter

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ScreenAppCallback : ComponentCallbacks {

    /**
     * Configuration changes that arrive before it is set are ignored; low-memory events are ignored.
     */
    private lateinit var callback: (Configuration) -> Unit

    override fun onConfigurationChanged(newConfig: Configuration) {
         if (::callback.isInitialized) callback.invoke(newConfig)
    }

    override fun onLowMemory() {

    }
}
