package io.screen.adapter.port

import io.screen.adapter.pattern.AdapterPattern

/** A screen adaptation setting: the design size (dp) along the side the pattern names. */
interface IScreenConfig {
    var adapterPattern: AdapterPattern
    var designSize: Float
}
