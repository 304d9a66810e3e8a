package com.oplus.nearx.track.internal.storage.sp

import android.content.Context
import android.content.SharedPreferences

/**
 * The track SDK's preferences shared by the app's processes. The app runs the SDK in one process, so the file is the
 * context's own preferences file.
 */
class MultiProcessSharedPreferences private constructor(delegate: SharedPreferences) : SharedPreferences by delegate {
    companion object {
        @JvmStatic
        fun getSharedPreferences(context: Context, name: String, mode: Int): SharedPreferences =
            MultiProcessSharedPreferences(context.getSharedPreferences(name, mode))
    }
}
