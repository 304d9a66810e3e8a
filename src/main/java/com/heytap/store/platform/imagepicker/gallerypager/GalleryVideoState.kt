package com.heytap.store.platform.imagepicker.gallerypager

import com.tencent.rtmp.ui.TXCloudVideoView

/** Playback state of one gallery video: its url and cover, where it is shown, and whether it plays, pauses or stopped. */
class GalleryVideoState(var url: String?, var firstVideoPic: String?) {

    var playState: PlayState = PlayState.STOP

    /** Page of the gallery the video is on. */
    var position: Int = 0

    var playView: TXCloudVideoView? = null

    /** A state and the event code reported for it in a [VideoCallBackEntity]. */
    enum class PlayState(val status: Int) {
        PLAYING(1),
        PAUSE(2),
        STOP(3)
    }
}
