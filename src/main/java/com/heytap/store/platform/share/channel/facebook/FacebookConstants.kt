package com.heytap.store.platform.share.channel.facebook

import android.content.Intent

/** Facebook channel constants; the share goes through the Facebook app's share intent, so no SDK result is pending. */
object FacebookConstants {
    const val PACKAGE_NAME = "com.facebook.katana"
    const val SHARER_URL = "https://www.facebook.com/sharer/sharer.php?u="

    /** Receives activity results of a Facebook SDK dialog; none is used, so there is none. */
    interface CallbackManager {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    }

    @JvmStatic
    fun getCallbackManager(): CallbackManager? = null
}
