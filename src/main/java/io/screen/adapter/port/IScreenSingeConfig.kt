package io.screen.adapter.port

import io.screen.adapter.ScreenConfig

/** Marks an activity that brings its own screen adaptation setting instead of the shared one. */
internal interface IScreenSingeConfig {
    fun getScreenConfig(): ScreenConfig
}
