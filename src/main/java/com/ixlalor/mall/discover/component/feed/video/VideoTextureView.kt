/*
 * Shows video from the IMediaPlayer returned by IMediaPlayerHelper.getOrCreatePlayer on a
 * TextureView, and tracks playback with local flags. Call setupListeners first to attach the view
 * and register the callbacks. setVideoPath then resets the player, loads the source, seeks to the
 * stored position and prepares it asynchronously. The prepared callback starts playback only when
 * allowPlay is true. pause, resume, seekTo, release and clearFlags update the prepared, playing
 * and allowPlay flags, so calls made before preparation are either stored or deferred. Video size
 * changes resize the view to fit its parent at the video's aspect ratio, and player events are
 * forwarded to a VideoPlayerListener.
 */
package com.ixlalor.mall.discover.component.feed.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.discover.helper.IMediaPlayerHelper
import com.oplus.tblplayer.IMediaPlayer

class VideoTextureView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) :
    TextureView(context, attr, defStyle) {

    private var playerListener: VideoPlayerListener? = null
    var allowPlay: Boolean = false

    private var prepared: Boolean = false
    private var playing: Boolean = false
    private var paused: Boolean = false
    private var seekPosition: Long = 0
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Obtained once at construction. Every method goes through this instance and does nothing when
     * it is null.
     */
    private var mediaPlayer: IMediaPlayer? = IMediaPlayerHelper.getOrCreatePlayer(context)

    /**
     * Returns 0 when there is no player and -1 when the player throws, so callers can tell the two
     * cases apart.
     */
    val curPosition: Long
        get() = try {
            mediaPlayer?.currentPosition ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }

    val duration: Long
        get() = mediaPlayer?.duration ?: 0

    private fun adjustAspectRatio() {
        mediaPlayer?.let { player ->
            try {
                // The video size is read only while the cached value is 0. setVideoPath resets it.
                if (videoWidth == 0) {
                    videoWidth = player.videoWidth
                }
                if (videoHeight == 0) {
                    videoHeight = player.videoHeight
                }

                // Throws unless the parent is a ViewGroup and layoutParams are
                // FrameLayout.LayoutParams. The catch below then leaves the size unchanged.
                val parent = parent as ViewGroup
                var viewWidth = parent.width
                var viewHeight = parent.height
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                val videoProportion = videoWidth.toFloat() / videoHeight
                val screenProportion = viewWidth.toFloat() / viewHeight

                // Example: parent 1080x1920, video 1920x1080. screenProportion is ≈0.56 and
                // videoProportion ≈1.78, so the height becomes 607 and the width stays 1080.
                if (screenProportion > videoProportion) {
                    // Example: parent 1920x1080, video 1080x1920. screenProportion is ≈1.78, which
                    // is above ≈0.56, so the width becomes 1080*0.5625 = 607 and the height stays
                    // 1080.
                    viewWidth = (viewHeight * videoProportion).toInt()
                } else if (screenProportion < videoProportion) {
                    viewHeight = (viewWidth / videoProportion).toInt()
                }
                layoutParams.width = viewWidth
                layoutParams.height = viewHeight
                layoutParams.gravity = Gravity.CENTER
                this.layoutParams = layoutParams

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun attachToPlayer() {
        mediaPlayer?.setVideoTextureView(this)
    }

    private fun startPlayback() {
        mediaPlayer?.start()
        playing = true
    }


    private val onPreparedListener = IMediaPlayer.OnPreparedListener {
        LogUtils.debug("video is prepared")
        // The guard starts playback at most once per preparation. setVideoPath, release and
        // clearFlags clear prepared, so the next callback can start it again.
        if (!prepared) {
            prepared = true
            if (allowPlay) {
                startPlayback()
            }
        }
    }

    private val onPlayEventListener = object : IMediaPlayer.OnPlayerEventListener {
        override fun onIsPlayingChanged(player: IMediaPlayer?, isPlaying: Boolean) {
            playerListener?.onIsPlayingChanged(isPlaying)
        }

        override fun onPlayerStateChanged(player: IMediaPlayer?, statusCode: Int) {
            playerListener?.onPlayEvent(statusCode)
        }

        override fun onDownstreamSizeChanged(
            p0: IMediaPlayer?,
            p1: Int,
            p2: Int,
            p3: Int,
            p4: Float
        ) {
        }
    }

    fun setupListeners() {
        attachToPlayer()
        // Resizes only while allowPlay is true, so a paused or released view keeps its current
        // layout.
        mediaPlayer?.setOnVideoSizeChangedListener { mp, width, height, max, min ->
            if (allowPlay) {
                adjustAspectRatio()
            }
        }

        mediaPlayer?.setOnPreparedListener(onPreparedListener)
        mediaPlayer?.setOnPlayerEventListener(onPlayEventListener)
    }

    fun isPlaying(): Boolean {
        return playing
    }

    fun mute() {
        mediaPlayer?.setVolume(0.0f)
    }

    /**
     * allowPlay is cleared even before preparation, so a pending prepare does not autostart.
     */
    fun pause() {
        allowPlay = false
        if (prepared) {
            // Pauses the player only in this playback state. The position is saved either way, so
            // a later setVideoPath seeks back to it.
            if (mediaPlayer?.playbackState == 16) {
                mediaPlayer?.pause()
            }
            seekPosition = mediaPlayer?.currentPosition ?: 0
        }
        playing = false
        paused = true
    }

    fun resume() {
        allowPlay = true
        // Before preparation only allowPlay is set. The prepared callback then starts playback.
        if (!prepared) {
            return
        }
        if (!playing) {
            startPlayback()
        }
    }

    /**
     * Clears the same flags as clearFlags and also resets the player. seekPosition and paused are
     * kept.
     */
    fun release() {
        allowPlay = false
        prepared = false
        playing = false
        mediaPlayer?.reset()
    }

    /**
     * Clears the flags without touching the player.
     */
    fun clearFlags() {
        allowPlay = false
        prepared = false
        playing = false
    }

    fun seekTo(position: Long) {
        // Before preparation the position is only stored. setVideoPath applies it before calling
        // prepareAsync.
        seekPosition = position
        if(prepared){
            mediaPlayer?.seekTo(seekPosition)
        }
    }

    fun setLoopingPlay(isLooping: Boolean) {
        mediaPlayer?.setLooping(isLooping)
    }

    fun setVideoPath(path: String) {
        // Clearing prepared lets the next prepared callback start playback again.
        prepared = false
        videoWidth = 0
        videoHeight = 0
        try {
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(path)
            mediaPlayer?.seekTo(seekPosition)
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            // Failures are only logged. prepared stays false, so resume and seekTo then change
            // stored state only.
            LogUtils.error("setVideoPath: err[$e] happen")
        }
    }

    fun setVideoPlayerListener(pVideoPlayerListener: VideoPlayerListener?) {
        playerListener = pVideoPlayerListener
    }

    fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume)
    }

    /**
     * Receives the playing-state changes and raw player state codes that onPlayEventListener
     * forwards.
     */
    interface VideoPlayerListener {
        fun onIsPlayingChanged(isPlaying: Boolean)
        fun onPlayEvent(code: Int)
    }

    interface OnPreparedListener {
        fun onPrepared(code: Boolean)
    }
}
