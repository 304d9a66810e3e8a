package com.oplus.nearx.track.internal.common.content

/** Runs a log statement unless the SDK's log is off (the static config's enableLog). */
inline fun overseaLog(block: () -> Unit) {
    if (GlobalConfigHelper.enableLog) block()
}
