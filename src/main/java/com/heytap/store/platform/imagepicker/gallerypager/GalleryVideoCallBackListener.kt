package com.heytap.store.platform.imagepicker.gallerypager

/** Hears the playback events of the gallery's video page. */
interface GalleryVideoCallBackListener {
    fun callBack(videoCallBackEntity: VideoCallBackEntity?)
}
