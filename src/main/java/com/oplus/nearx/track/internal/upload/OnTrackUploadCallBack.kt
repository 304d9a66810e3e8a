/*
 * Callback that reports each upload batch with its events, its upload type and whether it
 * succeeded.
 */
package com.oplus.nearx.track.internal.upload

import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent

interface OnTrackUploadCallBack {

    fun onTrackUpload(
            dataIndex: Long,
            eventList: MutableList<out ITrackEvent>,
            uploadType: Int,
            isUploadSuccess: Boolean
    )
}
