package com.oplus.nearx.track.internal.storage.sp

import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper

/** The track SDK's own preferences file, opened on first use. */
object SharePreferenceHelper {
    private const val FILE_NAME = "track_sp"

    private val preferences: ISharePrefercence by lazy {
        SharePreferenceImpl(GlobalConfigHelper.getContext(), FILE_NAME)
    }

    @JvmStatic
    fun getSharedPreferences(): ISharePrefercence = preferences
}
