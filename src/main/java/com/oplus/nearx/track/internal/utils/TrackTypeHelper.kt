package com.oplus.nearx.track.internal.utils

import com.oplus.nearx.track.internal.storage.sp.SharePreferenceHelper

/**
 * The track types the app enabled (setTrackTypeEnable), a bit mask kept in the SDK's preferences: events of a rule
 * with a track type outside it are not recorded.
 */
object TrackTypeHelper {
    private const val SP_KEY = "track_type_enable"

    @Volatile
    private var trackType = 0

    /** Reads the enabled track types again. */
    @JvmStatic
    fun refreshTrackType() {
        trackType = runCatching { SharePreferenceHelper.getSharedPreferences().getInt(SP_KEY, 0) }.getOrDefault(0)
    }

    @JvmStatic
    fun getTrackType(): Int = trackType

    /** The single track types (bits) of a mask: 6 gives [2, 4]. */
    @JvmStatic
    fun getTrackTypeList(trackType: Int): List<Int> = (0 until 31).map { 1 shl it }.filter { trackType and it != 0 }
}
