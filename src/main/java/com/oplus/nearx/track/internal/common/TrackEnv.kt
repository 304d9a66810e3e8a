package com.oplus.nearx.track.internal.common

/** The environment the SDK uploads to. */
enum class TrackEnv {
    RELEASE,
    TEST
}
