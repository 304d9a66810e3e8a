package com.oplus.nearx.track.autoevent

import android.util.Log
import com.oplus.nearx.track.TrackApi

/** Log of the automatic event tracking, under the tag "AutoTrack.<tag>"; debug lines only while the SDK's log is on. */
object AutoTrackLog {

    @JvmStatic
    fun d(tag: String, message: String) {
        if (TrackApi.staticConfig?.enableLog == true) Log.d("AutoTrack.$tag", message)
    }

    @JvmStatic
    fun i(tag: String, message: String, throwable: Throwable? = null) {
        Log.i("AutoTrack.$tag", message, throwable)
    }
}
