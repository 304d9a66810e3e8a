package com.oplus.nearx.track.internal.storage.db.interfaces

import android.net.Uri
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper

/**
 *操作contentProvider接口
 *
 */
internal class TrackEventContract {

    class TrackBean {
        companion object
    }

    class TrackEvent {
        companion object
    }

    companion object {

        /**
         * Read once, when the companion is first touched, so the Uri stays fixed for the process.
         */
        private val packageName: String = GlobalConfigHelper.getContext().packageName

        /**
         * String Authority
         */
        private val authority = "$packageName.Track.TrackEventProvider"

        private val contentUri: Uri = Uri.parse("content://$authority")

        @JvmStatic
        fun getUri(): Uri = contentUri
    }
}
