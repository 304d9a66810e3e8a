package com.oplus.nearx.track.autoevent.remoteconfig

import com.oplus.nearx.track.internal.remoteconfig.CloudProductInfo

/** The auto-tracking cloud config products of an app id: the auto-track settings and the visual config. */
object AutoEventCloudProductInfoHelper {

    fun getAutoTrackConfig(appId: Long, isTest: Boolean): CloudProductInfo =
        "compass_auto_$appId".let { CloudProductInfo(it, it, isTest) }

    fun getVisualConfig(appId: Long, isTest: Boolean): CloudProductInfo =
        "compass_visual_$appId".let { CloudProductInfo(it, it, isTest) }
}
