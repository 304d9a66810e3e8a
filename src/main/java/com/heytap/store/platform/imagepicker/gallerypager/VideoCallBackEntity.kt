package com.heytap.store.platform.imagepicker.gallerypager

import android.os.Bundle

/**
 * A playback event of a gallery video, handed to the gallery's video callback: total and current (or playable)
 * time in seconds, the page, the event code (a player event or a [GalleryVideoState.PlayState] status) and its data.
 */
data class VideoCallBackEntity(
    val duration: Float?,
    val currentTime: Float?,
    val position: Int = 0,
    val corPlayEvent: Int = 0,
    val bundle: Bundle? = null,
    val bufferDuration: Float? = null,
    val isPLAY_EVT_PLAY_END: Boolean = false,
    /** Total and reached time (s) when a play ends. */
    val currentProgress: Pair<Float, Float>? = null
)
