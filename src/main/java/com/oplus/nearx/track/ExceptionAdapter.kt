package com.oplus.nearx.track

import com.oplus.nearx.track.internal.db.ExceptionEntity

/** Where collected crashes go (the track SDK records them as events); one adapter per process. */
abstract class ExceptionAdapter {

    /** Records one crash; false when it was not recorded. */
    abstract fun recordException(entity: ExceptionEntity): Boolean

    companion object {
        @Volatile
        private var adapter: ExceptionAdapter? = null

        @JvmStatic
        fun setAdapter(adapter: ExceptionAdapter) {
            this.adapter = adapter
        }

        @JvmStatic
        fun getAdapter(): ExceptionAdapter? = adapter
    }
}
