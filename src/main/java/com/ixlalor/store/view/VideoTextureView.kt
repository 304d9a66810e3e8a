package com.ixlalor.store.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.heytap.store.base.core.datareport.helper.ReportPageHelper
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.store.R
import com.oplus.tblplayer.IMediaPlayer
import com.oplus.tblplayer.TBLPlayerManager

/**
 * Owns one player created at construction and draws its video into this view's SurfaceTexture. It
 * tracks whether the current source is prepared, so play and seek requests made earlier are stored
 * and applied by the prepared callback.
 */
class VideoTextureView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attributeSet, defStyle), TextureView.SurfaceTextureListener {
    companion object {
        private const val LOG_TAG = "VideoTextureView"
    }

    /**
     * 播放器实例
     */
    private lateinit var mediaPlayer: IMediaPlayer

    /**
     * 播放器是否准备完成
     */
    private var videoPrepared = false

    /**
     * 播放器是否有开始播放事件
     */
    private var playWhenPrepared = false

    /**
     * 播放器是否准备播放
     */
    private var playing = false

    /**
     * 播放器是否暂停
     */
    private var paused = false

    /**
     * 播放进度
     */
    private var seekPosition: Long = 0

    /**
     * 控制视频是否静音
     */
    private var muteOnStart = true

    /**
     * Wraps the current SurfaceTexture. It is created when the texture becomes available, then
     * released and cleared when the texture is destroyed, so it is null whenever no texture
     * exists.
     */
    private var videoSurface: Surface? = null

    /**
     * 准备完成后，如有播放事件则从记录的进度开始播放
     */
    private val preparedListener =
        IMediaPlayer.OnPreparedListener {
            LogUtils.d(LOG_TAG, "video is prepared")
            // Set before the check, so play and seek calls from now on act on the player directly
            // instead of being stored.
            videoPrepared = true
            if (playWhenPrepared) {
                // Holds the last position given to seekTo while unprepared, or 0 if none was
                // given. For example, seekTo(5000) before preparation makes playback begin at
                // 5000.
                mediaPlayer.seekTo(seekPosition)
                mediaPlayer.start()
            }
        }


    private val playEventListener = object : IMediaPlayer.OnPlayerEventListener {
        override fun onIsPlayingChanged(mp: IMediaPlayer?, isPlaying: Boolean) {
        }

        override fun onPlayerStateChanged(mp: IMediaPlayer?, playbackState: Int) {
            // Passes the player's state code through unchanged; nothing happens when no listener
            // is set.
            playerListener?.onPlayEvent(playbackState)
        }

        override fun onDownstreamSizeChanged(
            mp: IMediaPlayer?,
            videoWidth: Int,
            videoHeight: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {

        }
    }

    private var playerListener: VideoPlayerListener? = null


    private var errorListener: VideoErrorListener? = null

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.VideoTextureView)
        // Read before initPlayer runs, so the mute choice applies to the new player. When the
        // attribute is absent it defaults to true.
        muteOnStart = array.getBoolean(R.styleable.VideoTextureView_default_mute, true)
        array.recycle()
        initPlayer()
    }

    /**
     *  获取当前播放位置
     */
    fun getCurPosition() = mediaPlayer.currentPosition

    /**
     *  获取播放长度
     */
    fun getDuration() = mediaPlayer.duration

    /**
     * 获取播放状态
     */
    fun getPlaybackState() = mediaPlayer.playbackState

    /**
     * 播放器是否播放
     */
    fun isPlaying() = mediaPlayer.isPlaying

    /**
     * 设置静音
     */
    fun mute() = mediaPlayer.setVolume(0f)

    /**
     *  暂停播放
     */
    fun pause() {
        LogUtils.d(LOG_TAG, "pause, is video prepared: $videoPrepared")
        // Cancels a pending play request from play or setVideoPath, so a later prepare does not
        // start playback.
        playWhenPrepared = false
        if (videoPrepared) {
            mediaPlayer.pause()
        }
        playing = false
        paused = true
    }

    /**
     *  播放视频
     */
    fun play() {
        LogUtils.d(LOG_TAG, "playVideo, is video prepared: $videoPrepared")
        // Before preparation only the request is recorded; preparedListener performs the seek and
        // start.
        if (!videoPrepared) {
            playWhenPrepared = true
            return
        }
        // Resumes from the current position only after pause; otherwise it restarts from 0. For
        // example, once a source auto-starts after setVideoPath, both flags are still false, so
        // play goes through replay.
        if (paused && !playing) {
            mediaPlayer.start()
        } else {
            replay()
        }
        playing = true
    }

    /**
     * 重新播放
      */
    fun replay() = playFromPosition(0)

    /**
     * 从指定播放进度开始播放
     */
    fun playFromPosition(position: Long) {
        LogUtils.d(LOG_TAG, "playViewFromPosition, is video prepared position: $position")
        // Ignored when unprepared, and the position is not recorded, because seekTo is reached
        // only inside this branch.
        if (videoPrepared) {
            seekTo(position)
            mediaPlayer.start()
        }
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        pWidth: Int,
        pHeight: Int
    ) {
        // A new Surface is made each time a texture becomes available and handed to the player as
        // its output.
        videoSurface = Surface(surface)
        mediaPlayer.setSurface(videoSurface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, pWidth: Int, pHeight: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release the SurfaceTexture once the Surface is
        // released.
        mediaPlayer.setSurface(null)
        // The player is detached first so it stops drawing into the Surface before it is released.
        videoSurface?.release()
        videoSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    private fun adjustVideoSize() {
        val videoWidth = mediaPlayer.videoWidth
        val videoHeight = mediaPlayer.videoHeight
        LogUtils.d(
            LOG_TAG,
            "before changed: videoWidth is $videoWidth, videoHeight is $videoHeight, width is $width height is $height"
        )
        // For example, 1920x1080 gives a ratio of about 1.778. A 1080-wide view then gets 1080 x
        // 607. A 720x1280 video in a 1920-high view gets 1080 x 1920.
        val videoRadio = videoWidth.toFloat() / videoHeight
        val exactlyWidth: Int
        val exactlyHeight: Int
        // Square videos take the else branch and keep the view's height.
        if (videoWidth > videoHeight) {
            exactlyWidth = width
            exactlyHeight = (exactlyWidth / videoRadio).toInt()
        } else {
            exactlyHeight = height
            exactlyWidth = (exactlyHeight * videoRadio).toInt()
        }
        // Requires the parent to be a FrameLayout; any other params type makes this cast throw.
        val frameLayoutParams = layoutParams as FrameLayout.LayoutParams
        frameLayoutParams.width = exactlyWidth
        frameLayoutParams.height = exactlyHeight
        frameLayoutParams.gravity = Gravity.CENTER
        layoutParams = frameLayoutParams
        LogUtils.d(
            LOG_TAG,
            "after changed: videoRadio is $videoRadio videoWidth is $exactlyWidth, videoHeight is $exactlyHeight, width is $width height is $height"
        )
    }

    private fun initPlayer() {
        mediaPlayer = TBLPlayerManager.createPlayer(context, null)

        // Triggers a resize each time the player reports new video dimensions, ignoring the
        // reported values and reading them from the player again.
        mediaPlayer.setOnVideoSizeChangedListener { _, _, _, _, _ -> adjustVideoSize() }

        // Registers this view for its own texture callbacks, which attach and detach the player's
        // output.
        surfaceTextureListener = this
        if (muteOnStart) {
            mute()
        }
        mediaPlayer.setOnPreparedListener(preparedListener)
        mediaPlayer.setOnPlayerEventListener(playEventListener)
        // Notifies the optional listener, reports the code together with the data source and extra
        // text, then returns true to the player.
        mediaPlayer.setOnErrorListener { _, errorType, errorCode, extra ->
            errorListener?.onErrorEvent(errorType, errorCode, extra)
            ReportPageHelper.reportVideoError("$errorCode", "${mediaPlayer.dataSource} $extra", "tbl")
            return@setOnErrorListener true
        }
    }

    /**
     * Clearing both flags makes later play calls only record a request. initPlayer runs only from
     * init, so this released player is never replaced.
     */
    fun release() {
        playWhenPrepared = false
        videoPrepared = false
        mediaPlayer.release()
    }


    /**
     * seek到指定播放进度播放
     */
    fun seekTo(position: Long) {
        if (videoPrepared) {
            mediaPlayer.seekTo(position)
        } else {
            // Stored for preparedListener, which seeks to it before starting.
            seekPosition = position
        }
    }

    fun setLoopingPlay(looping: Boolean) {
        mediaPlayer.setLooping(looping)
    }

    fun setVideoErrorListener(pVideoErrorListener: VideoErrorListener?) {
        this.errorListener = pVideoErrorListener
    }

    /**
     * 设置视频url
     */
    fun setVideoPath(path: String) {
        LogUtils.d(LOG_TAG, "setVideoPath: $path")
        // Cleared first, so calls made during the asynchronous prepare are stored. If reset or
        // setDataSource throws, the error is only logged and the view stays unprepared.
        videoPrepared = false
        try {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(path)
            // Every new source starts playing on its own once prepared, unless pause is called
            // first.
            playWhenPrepared = true
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            LogUtils.d(LOG_TAG, "setVideoPath: err[$e] happen")
        }
    }

    /**
     * 设置视频播放事件监听器
     */
    fun setVideoPlayerListener(pPlayerListener: VideoPlayerListener?) {
        playerListener = pPlayerListener
    }

    /**
     * 设置音量
     */
    fun setVolume(volume: Float) = mediaPlayer.setVolume(volume)

    /**
     * Receives the player's raw playback state codes from onPlayerStateChanged.
     */
    interface VideoPlayerListener {
        /**
         * 播放状态变化
         */
        fun onPlayEvent(code: Int)
    }

    /**
     * Receives the error type, code and extra text exactly as the player's error callback supplies
     * them.
     */
    interface VideoErrorListener {
        /**
         * 播放错误
         */
        fun onErrorEvent(errorType: Int, errorCode: Int, errorMsg: String?)
    }
}
