package com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity

/** The app's flexible settings from the global cloud config; none is read yet. */
class AppConfigFlexibleEntity
