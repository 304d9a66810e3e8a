package com.oplus.nearx.track.internal.storage.db.interfaces

import android.net.Uri
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper

/**
 *操作contentProvider接口
 *
 */
internal class BalanceEventContract {

    class Balance {
        companion object
    }

    companion object {

        /**
         * Read once, when the companion is first touched. The context must already be set in
         * GlobalConfigHelper by then.
         */
        private val packageName: String = GlobalConfigHelper.getContext().packageName

        /**
         * String Authority
         */
        private val authority = "$packageName.Track.BalanceEventProvider"

        private val contentUri: Uri = Uri.parse("content://$authority")

        @JvmStatic
        fun getUri(): Uri = contentUri
    }
}
