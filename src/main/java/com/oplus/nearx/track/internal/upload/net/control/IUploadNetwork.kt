package com.oplus.nearx.track.internal.upload.net.control

import com.oplus.nearx.track.internal.upload.net.model.TrackResponse

/** Sends one track request and answers its response (failures become a response, never a throw). */
interface IUploadNetwork {
    fun sendRequest(): TrackResponse
}
