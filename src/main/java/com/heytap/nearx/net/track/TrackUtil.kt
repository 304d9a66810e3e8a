/*
 * Process-wide singleton holding a private enabled flag that starts true.
 */
package com.heytap.nearx.net.track

internal object TrackUtil {

    private var enabled = true

}
