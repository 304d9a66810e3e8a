/*
 * Handles YouTube player SDK setup: on failure it only logs the result, and on success it loads
 * and starts the video from videoEntity.
 */
package com.ixlalor.mall.discover.photoview

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.heytap.store.platform.tools.LogUtils

class YouTubeSdkPlayListener : YouTubePlayer.OnInitializedListener {
    /**
     * Must be assigned before the SDK reports success, or reading videoId throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoEntity: VideoEntity

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        result: YouTubeInitializationResult?
    ) {
        LogUtils.log("YouTubePlayerSupportFragmentX, onInitializationFailure $result")
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        player?.loadVideo(videoEntity.videoId)
        player?.play()
    }
}
