/*
 * Contract for moving stored track events to the server by upload strategy, data type, or a single
 * bean.
 */
package com.oplus.nearx.track.internal.upload

import com.oplus.nearx.track.internal.record.TrackBean

interface ITrackUpload {

    fun flush(uploadType: Int, dataType: Int)

    fun flushAll()

    fun flushCache()

    fun flushChecked(count: Int, uploadType: Int, dataType: Int)

    fun flushWithTrackBean(trackBean: TrackBean)

    fun uploadWithTrackBean(trackBean: TrackBean)

    fun notifyFlushUpload()

}
