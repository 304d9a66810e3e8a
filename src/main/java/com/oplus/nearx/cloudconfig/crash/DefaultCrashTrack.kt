/*
 * Supplies the default crash-tracking choice, which only logs that the default module is used and
 * registers no exception collector.
 */
package com.oplus.nearx.cloudconfig.crash

import android.content.Context
import com.oplus.nearx.cloudconfig.util.LogUtils

/**
 * @Description  默认不使用奔溃统计功能
 *
 *
 */
object DefaultCrashTrack : CrashTrackException {
    override fun registerExceptionCollector(context: Context, version: String) {
        LogUtils.logInfo("DefaultCrashTrack", "使用默认奔溃统计模块")
    }
}
