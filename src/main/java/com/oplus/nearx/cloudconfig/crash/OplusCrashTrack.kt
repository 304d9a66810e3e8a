/*
 * Supplies a crash-tracking choice that logs its use and then registers exception reporting
 * through TrackExceptionState with the given context and version.
 */
package com.oplus.nearx.cloudconfig.crash

import android.content.Context
import com.oplus.nearx.cloudconfig.statistics.TrackExceptionState
import com.oplus.nearx.cloudconfig.util.LogUtils

object OplusCrashTrack : CrashTrackException {
    override fun registerExceptionCollector(context: Context, version: String) {
        LogUtils.logInfo("OplusCrashTrack", "使用奔溃统计模块上报")
        TrackExceptionState.register(context, version)
    }
}
