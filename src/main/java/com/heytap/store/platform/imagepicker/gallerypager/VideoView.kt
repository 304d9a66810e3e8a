/*
 * Plays one gallery video inside a FrameLayout by stacking a TX video surface, a first-frame cover
 * image, a spinning loading icon and a play button, with a TXVodPlayer drawing into the surface.
 * Callers drive it through play, pause, resume, stop, reset and destroy. These keep the play state
 * in a shared GalleryVideoState in step with the player and with which overlays are visible.
 * Player events come back through playListener, which toggles the loading icon, shows the play
 * button again when playback ends and forwards progress. Most control methods also report to the
 * optional playEventCallback, and audio focus is requested through AudioFocusHelper only while
 * unmuted.
 */
package com.heytap.store.platform.imagepicker.gallerypager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.heytap.store.base.core.util.AudioFocusHelper
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.imagepicker.R
import com.heytap.store.platform.imagepicker.utils.ToastUtilx
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.NetworkUtils
import com.heytap.store.platform.tools.SPUtils
import com.heytap.store.platform.tools.SizeUtils
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.io.File

/**
 * firstVideoPic has no default, so every constructor overload needs it and the view is built in
 * code with the video url and cover url rather than inflated.
 */
@SuppressLint("ViewConstructor")
class VideoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
    url: String = "",
    firstVideoPic: String,
    isVideoLoopPlay: Boolean = false
) : FrameLayout(context, attr, defStyle) {

    /**
     * Built on first use, so a view that is never unmuted never creates the helper.
     */
    private val audioFocusHelper: AudioFocusHelper by lazy {
        AudioFocusHelper(context)
    }

    /**
     * One full turn around the icon's centre every 1000 ms, repeating forever at constant speed.
     */
    private val rotateAnimation: RotateAnimation by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Holds url, cover, play state, position and the surface view; read and written by every
     * control method and by the listener.
     */
    private val videoState: GalleryVideoState by lazy {
        GalleryVideoState(url, firstVideoPic)
    }

    private val isVideoLoopPlay: Boolean by lazy {
        isVideoLoopPlay
    }
    /**
     * Cache folder under the app cache dir; with setMaxCacheItems(1) the player keeps at most one
     * video there.
     */
    private val cachePath: String by lazy { File(context.cacheDir, "video_cache").absolutePath }
    private var vodPlayer: TXVodPlayer? = null
    /**
     * Stops repeated loading events from restarting the rotation; clearLoadingAnimation sets it
     * back to false.
     */
    private var loadingIsStart: Boolean = false
    /**
     * Mirrors the player's mute flag; starts true to match setMute(true) in initView.
     */
    private var isMute: Boolean = true

    lateinit var tv: TXCloudVideoView
    lateinit var imageView: ImageView
    lateinit var videoLoading: ImageView
    lateinit var imageViewFirst: ImageView

    val videoStateValue: GalleryVideoState
        get() = videoState
    var playEventCallback: ((VideoInfo: VideoCallBackEntity) -> Unit)? = null
        set(value) {
            // With a null or empty url the assigned callback is dropped and the field stays null,
            // so views without a video never report events.
            field = if (videoState.url.isNullOrEmpty()) null else value
        }
    private val playListener = object : ITXVodPlayListener {

        // Returns at once for a looping player. Otherwise AUDIO_CACHE of 0 (also what getInt gives
        // for a missing key) while PLAYING and not at the last position shows the loader; any
        // other value, or a null bundle, hides it while PLAYING.
        override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
            // 已经循环播放了 不在执行loading的显示与隐藏
            if (player?.isLoop == true) return
            when (status?.getInt("AUDIO_CACHE")) {
                0 -> if (videoState.playState == GalleryVideoState.PlayState.PLAYING && player?.duration != player?.currentPlaybackTime) {
                    startLoadingAnimation()
                }
                else -> if (videoState.playState == GalleryVideoState.PlayState.PLAYING) {
                    clearLoadingAnimation()
                }
            }
        }

        override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
            when (event) {
                TXLiveConstants.PLAY_EVT_PLAY_LOADING -> startLoadingAnimation()
                TXLiveConstants.PLAY_EVT_PLAY_END -> {
                    // Setting PAUSE makes the next play() take the resume branch instead of
                    // startPlay, and the play button reappears.
                    videoState.playState = GalleryVideoState.PlayState.PAUSE
                    imageView.visibility = View.VISIBLE
                    clearLoadingAnimation()
                }
                TXLiveConstants.PLAY_EVT_VOD_LOADING_END -> clearLoadingAnimation()
                TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> { // 播放进度事件回调
                    // Forwards the player's duration, current time and buffer length with
                    // isPLAY_EVT_PLAY_END false.
                    playEventCallback?.invoke(
                        VideoCallBackEntity(
                            player?.duration,
                            player?.currentPlaybackTime,
                            position = videoState.position,
                            corPlayEvent = event,
                            bundle = param,
                            bufferDuration = player?.bufferDuration,
                            isPLAY_EVT_PLAY_END = false
                        )
                    )
                }
                TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                    // First frame has rendered, so the cover is hidden to reveal the surface.
                    imageViewFirst.visibility = View.GONE
                    clearLoadingAnimation()
                }
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below playListener
     * and the other initialized properties, or setVodListener would receive an uninitialized
     * listener.
     */
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Children are added bottom to top: video surface, cover, loading icon, then the play
        // button, so the button sits above everything. The surface starts GONE until play().
        tv = TXCloudVideoView(context)
        vodPlayer = TXVodPlayer(context)
        videoState.playView = tv
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        tv.visibility = View.GONE
        addView(tv, params)

        // 首帧出现前
        imageViewFirst = ImageView(context)
        val firstImageViewParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        firstImageViewParams.gravity = Gravity.CENTER
        imageViewFirst.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(imageViewFirst, firstImageViewParams)

        // loading昂
        videoLoading = ImageView(context)
        val loadingLayoutParams = LayoutParams(
            SizeUtils.instance.dp2px(24f),
            SizeUtils.instance.dp2px(24f)
        )
        videoLoading.visibility = View.GONE
        videoLoading.setImageResource(R.drawable.pf_ip_video_loading)
        loadingLayoutParams.gravity = Gravity.CENTER
        addView(videoLoading, loadingLayoutParams)

        // The cover is loaded only when firstVideoPic is non-null.
        videoState.firstVideoPic?.let {
            ImageLoader.load(it).into(imageViewFirst)
        }

        imageView = ImageView(context)
        imageView.isClickable = true
        imageView.isFocusable = true
        imageView.setImageResource(R.drawable.pf_ip_video_play)
        val imageViewLayout = LayoutParams(
            SizeUtils.instance.dp2px(46f),
            SizeUtils.instance.dp2px(38f),
        )
        imageViewLayout.gravity = Gravity.CENTER
        addView(imageView, imageViewLayout)

        // Autoplay lets startPlay begin at once; the player starts muted and
        // setRequestAudioFocus(false) leaves focus handling to AudioFocusHelper in setMute, play,
        // resume and reset.
        vodPlayer?.let {
            val configuration = TXVodPlayConfig()
            configuration.setCacheFolderPath(cachePath)
            configuration.setMaxCacheItems(1) //设置本地缓存数
            it.setConfig(configuration)
            it.setAutoPlay(true)
            it.setMute(true)
            isMute = true
            it.setRequestAudioFocus(false)
            it.setVodListener(playListener)
            it.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
            it.isLoop = isVideoLoopPlay
        }
        // 设置点击事件
        imageView.setOnClickListener {
            imageView.visibility = View.GONE
            // Passing true shows the loader straight away, before any player loading event
            // arrives.
            play(true)
        }
    }

    /**
     * Outside click and long-click listeners are swallowed; only the inner play button reacts to
     * taps.
     */
    override fun setOnClickListener(l: OnClickListener?) = Unit

    override fun setOnLongClickListener(l: OnLongClickListener?) = Unit

    /**
     * The player is always updated; focus is requested only when unmuting while PLAYING.
     */
    fun setMute(mute: Boolean) {
        vodPlayer?.apply {
            this@VideoView.isMute = mute
            setMute(mute)
            if (videoState.playState == GalleryVideoState.PlayState.PLAYING) {
                if (!this@VideoView.isMute) {
                    audioFocusHelper.requestAudioFocus()
                }
            }
        }
    }

    fun startLoadingAnimation() {
        // The rotation is attached and started once per loading cycle; later calls just keep the
        // icon visible.
        if (loadingIsStart == false) {
            videoLoading.setAnimation(rotateAnimation)
            videoLoading.animation?.start()
            loadingIsStart = true
        }
        videoLoading.visibility = View.VISIBLE
    }

    /**
     * Can be called any number of times; clearing loadingIsStart lets the next
     * startLoadingAnimation attach the rotation again.
     */
    fun clearLoadingAnimation() {
        videoLoading.animation?.cancel()
        videoLoading.clearAnimation()
        videoLoading.visibility = View.GONE
        loadingIsStart = false
    }

    fun play(hasLoading : Boolean = false) {
        // 视频地址空 返回
        if (videoState.url.isNullOrEmpty()) return
        if(hasLoading) startLoadingAnimation()
        // 获取是否是wifi链接
        if (!NetworkUtils.isWifiConnected(ContextGetterUtils.instance.getContext())) {
            // 首次播放 需要提示
            val hasRemindMessage: String? =
                SPUtils.getString("video_network_remind")
            // The stored flag "1" under video_network_remind means the mobile network toast
            // appears once and is skipped on later non-wifi plays.
            if (hasRemindMessage != "1") {
                ToastUtilx.show("当前是移动网络，请注意流量消耗")
                // 本地持久化一下已经提醒过了
                SPUtils.putString("video_network_remind", "1")
            }
        }
        val duration = vodPlayer?.duration  // 获取视频总时长
        // 播放事件回调
        playEventCallback?.invoke(
            VideoCallBackEntity(
                vodPlayer?.duration,
                vodPlayer?.playableDuration,
                position = videoState.position,
                corPlayEvent = GalleryVideoState.PlayState.PLAYING.status,
                bundle = null,
                bufferDuration = null
            )
        )
        imageView.visibility = View.GONE
        tv.visibility = View.VISIBLE
        vodPlayer?.setPlayerView(videoState.playView)
        // STOP starts the url from scratch and PAUSE resumes; when already PLAYING the player is
        // left alone, so a second play() does not restart the video.
        when (videoState.playState) {
            GalleryVideoState.PlayState.STOP -> {
                vodPlayer?.startPlay(videoState.url)
            }
            GalleryVideoState.PlayState.PAUSE -> {
                vodPlayer?.resume()
            }
            else -> { } //Do nothing
        }
        videoState.playState = GalleryVideoState.PlayState.PLAYING
        if (!isMute) {
            audioFocusHelper.requestAudioFocus()
        }
    }

    /**
     * The callback and overlay changes run even with an empty url. With a url, the player is
     * paused only if PLAYING, and the state is set to PAUSE whatever it was before.
     */
    fun pause() {
        // 暂停事件回调
        playEventCallback?.invoke(
            VideoCallBackEntity(
                vodPlayer?.duration,
                vodPlayer?.playableDuration,
                position = videoState.position,
                corPlayEvent = GalleryVideoState.PlayState.PAUSE.status,
                bundle = null,
                bufferDuration = null
            )
        )
        imageView.visibility = View.VISIBLE
        imageViewFirst.visibility = View.GONE
        tv.visibility = View.VISIBLE
        clearLoadingAnimation()
        if (videoState.url.isNullOrEmpty()) return
        if (videoState.playState == GalleryVideoState.PlayState.PLAYING) {
            vodPlayer?.pause()
        }
        videoState.playState = GalleryVideoState.PlayState.PAUSE
    }

    fun resume() {
        // Acts only from PAUSE; reattaches the player to the surface like play() but skips the
        // network toast and the callback.
        if (videoState.playState == GalleryVideoState.PlayState.PAUSE) {
            vodPlayer?.resume()
            imageView.visibility = View.GONE
            tv.visibility = View.VISIBLE
            vodPlayer?.setPlayerView(videoState.playView)
            videoState.playState = GalleryVideoState.PlayState.PLAYING
            if (!isMute) {
                audioFocusHelper.requestAudioFocus()
            }
        }
    }

    fun stop() {
        // Reports STOP with zero in the first two fields; the real duration and current time go in
        // currentProgress, read before stopPlay.
        playEventCallback?.invoke(
            VideoCallBackEntity(
                0.toFloat(),
                0.toFloat(),
                position = videoState.position,
                corPlayEvent = GalleryVideoState.PlayState.STOP.status,
                bundle = null,
                bufferDuration = null,
                isPLAY_EVT_PLAY_END = true,
                currentProgress = Pair(vodPlayer?.duration ?: 0f,
                    vodPlayer?.currentPlaybackTime ?: 0f)
            )
        )
        imageViewFirst.visibility = View.VISIBLE
        tv.visibility = View.GONE
        clearLoadingAnimation()
        // The cover and surface are switched first, so they change even with an empty url; the
        // STOP state then makes the next play() call startPlay anew.
        if (videoState.url.isNullOrEmpty()) return
        vodPlayer?.stopPlay(true)
        videoState.playState = GalleryVideoState.PlayState.STOP
    }

    fun reset() {
        // A stopped video is left untouched and nothing is reported.
        if (videoState.playState == GalleryVideoState.PlayState.STOP) return
        // 暂停事件回调
        playEventCallback?.invoke(
            VideoCallBackEntity(
                vodPlayer?.duration,
                vodPlayer?.playableDuration,
                position = videoState.position,
                corPlayEvent = GalleryVideoState.PlayState.PAUSE.status,
                bundle = null,
                bufferDuration = null,
                isPLAY_EVT_PLAY_END = false,
                currentProgress = Pair(vodPlayer?.duration ?: 0f,
                    vodPlayer?.currentPlaybackTime ?: 0f)
            )
        )
        // Shows the play button; the player is paused if PLAYING and seeked to 0, leaving state
        // PAUSE so the next play() resumes from the start.
        imageView.visibility = View.VISIBLE
        imageViewFirst.visibility = View.GONE
        tv.visibility = View.VISIBLE
        if (videoState.url.isNullOrEmpty()) return
        if (videoState.playState == GalleryVideoState.PlayState.PLAYING) {
            vodPlayer?.pause()
        }
        vodPlayer?.seek(0f)
        videoState.playState = GalleryVideoState.PlayState.PAUSE
        if (!isMute) {
            audioFocusHelper.requestAudioFocus()
        }
    }

    /**
     * 销毁操作
     */
    fun destroy() {
        // stop runs first so the callback is still set when the STOP event goes out; then the
        // surface is destroyed and the callback cleared.
        stop()
        videoState.playView?.onDestroy()
        playEventCallback = null
        clearLoadingAnimation()
    }

    // 视频不支持缩放，以下为空实现
    fun getMaximumScale(): Float = 1f

    /**
     * The scale getters return constants and the setters ignore their input, so a video page never
     * zooms.
     */
    fun getMinimumScale(): Float = 0f

    fun getScale(): Float = 0f

    fun setMaximumScale(maximumScale: Float) {}

    fun setMinimumScale(minimumScale: Float) {}

    fun setScale(scale: Float) {}
}
