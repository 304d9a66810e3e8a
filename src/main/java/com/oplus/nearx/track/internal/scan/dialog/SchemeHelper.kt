package com.oplus.nearx.track.internal.scan.dialog

/** The scan test mode's switches: while sampling is on, events are recorded only by devices in their sample. */
object SchemeHelper {
    @Volatile
    @JvmStatic
    var isCanUpload: Boolean = true
}
