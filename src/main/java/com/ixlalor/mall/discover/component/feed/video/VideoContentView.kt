/*
 * Shows a feed video card that plays a muted, looping clip inline, with a cover image and a
 * remaining-time label. setData binds an item, loads its cover, sets the video path and seeks to
 * the item's cached position; play starts playback only on Wi-Fi. When the player reports that it
 * is playing, the cover hides and a one-second ticker updates the countdown and writes the
 * position back into the item. stopPlayback, detaching from the window and player event code 32
 * stop the ticker, and progressActive decides whether reattaching restarts it.
 */
package com.ixlalor.mall.discover.component.feed.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.NetworkUtils
import com.ixlalor.mall.discover.databinding.FeedVideoContentViewBinding
import com.ixlalor.store.R
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil
import com.ixlalor.store.view.RNVideoTextureView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VideoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout at construction, so the child views exist before init
     * wires their listeners.
     */
    private val binding: FeedVideoContentViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.ixlalor.mall.discover.R.layout.feed_video_content_view,
            this,
            true
        )
    val videoTextureView = binding.videoView
    /**
     * The bound item: the click handlers read its callback, and updateProgress writes its
     * curPosition.
     */
    private var videoEntity: VideoContentEntity? = null
    /**
     * Reset to false by setData; hideTimeOnce sets it on its first call and hides the label only
     * on a later call.
     */
    private var timeHidden = false
    /**
     * Invoked by clicks on the outer container, separate from the item's own callback that the
     * video and title areas use.
     */
    var onClickCallBack: (() -> Unit)? = null
    /**
     * The live interval subscription, if any; it is disposed before each restart and on detach.
     */
    private var progressDisposable: Disposable? = null
    /**
     * Gates updateProgress; stopPlayback clears it and disposes the ticker.
     */
    private var progressActive = false
    /**
     * The current cover request target, kept so the next loadCover can cancel it.
     */
    private var coverTarget: CustomTarget<Bitmap>? = null

    companion object {}

    init {
        bindContainerClick()
        bindListeners()
    }

    private fun startPlayback() {
        if (!videoTextureView.isPlaying) videoTextureView.resume()
    }

    /**
     * Zero-pads single digits only: 7 gives "07", and 123 stays "123".
     */
    private fun padTwoDigits(value: Long): String = if (value < 10) "0$value" else "$value"

    private fun bindListeners() {
        videoTextureView.videoPlayerListener = object : RNVideoTextureView.VideoPlayerListener {
            // Once playing, the video is revealed by hiding the cover and play icon, and the
            // countdown ticker starts or restarts.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    setCover(true)
                    progressActive = true
                    startProgressObserver()
                }
            }

            override fun onPlayEvent(code: Int) {
                // Only the ticker stops here; progressActive stays set, so a later playing
                // callback or a reattach can start it again.
                if (code == 32) {
                    progressDisposable?.dispose()
                }
            }
        }
        binding.flVideo.setOnClickListener {
            videoEntity?.onClickCallBack?.invoke()
        }
        binding.videoView.setOnClickListener {
            videoEntity?.onClickCallBack?.invoke()
        }
        binding.tvTitle.setOnClickListener {
            videoEntity?.onClickCallBack?.invoke()
        }
    }

    private fun bindContainerClick() {
        binding.clVideoMain.setOnClickListener {
            onClickCallBack?.invoke()
        }
    }

    private fun loadCover(item: VideoContentEntity?) {
        // 480*270  不同尺寸下的比例划分
        val desC = PadScreenAdaptationUtil.getPadContentWidth() * 270 / 480
        binding.flVideo.layoutParams.height = desC
        Log.d("loadCover", "width = ${width}   height = $desC")
        // Cancels the previous item's request so that a late bitmap cannot land on this reused
        // view.
        coverTarget?.let { Glide.with(context).clear(it) }
        coverTarget = null
        // With no cover URL, no request is made.
        if (item?.cover != null) {
            coverTarget = Glide.with(context).asBitmap().override(width, desC)
                .load(item.cover)
                .placeholder(R.color.color_dark_eaeaea)
                .error(R.color.color_dark_eaeaea)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Failures are reported to the shared ImageLoader listener; returning
                        // false leaves the rest of the handling to Glide.
                        ImageLoader.getLoadListener()?.onFailure(e, item.cover ?: "")
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        return false
                    }
                })
                .into(object : CustomTarget<Bitmap>() {
                    // Runs when the request is cleared, so the old bitmap is no longer shown.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.ivCover.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.ivCover.setImageBitmap(resource)
                    }
                })
        }
    }

    private fun setCover(isPlay: Boolean) {
        if(isPlay){
            binding.ivCover.visibility = GONE
            binding.ivPlay.visibility = GONE
        }else {
            binding.ivCover.visibility = VISIBLE
            binding.ivPlay.visibility = VISIBLE
        }
    }

    /**
     * Formats remaining milliseconds and drops the day and hour fields when they are zero:
     * 3,725,000 ms is 3725 s, which gives "01:02:05", and 65,000 ms gives "01:05". Negative input
     * leaves the label unchanged.
     */
    private fun setTime(mss: Long) {
        if (mss < 0) return
        val totalSeconds = mss / 1000
        val days = totalSeconds / 86400
        val hours = (totalSeconds % 86400) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // 转换为字符串
        val formatted = when {
            days > 0 -> "${padTwoDigits(days)}:${padTwoDigits(hours)}:${padTwoDigits(minutes)}:${padTwoDigits(seconds)}"
            hours > 0 -> "${padTwoDigits(hours)}:${padTwoDigits(minutes)}:${padTwoDigits(seconds)}"
            else -> "${padTwoDigits(minutes)}:${padTwoDigits(seconds)}"
        }
        binding.tvTime.text = formatted
    }

    /**
     * Sets looping and mute before the path, so playback starts silent and repeats.
     */
    private fun prepareAndPlay() {
        videoTextureView.initListeners()
        videoTextureView.loopingPlay = true
        videoTextureView.mute()
        loadVideoPath()
    }

    private fun hideTimeOnce() {
        if (timeHidden) {
            binding.tvTime.visibility = GONE
        }
        timeHidden = true
    }

    /**
     * Shows the cover and play icon until the player reports that it is playing; a null path
     * leaves the previous path in place.
     */
    private fun loadVideoPath() {
        videoEntity?.videoPath?.let { videoTextureView.videoPath = it }
        setCover(false)
    }

    private fun startProgressObserver() {
        progressDisposable?.dispose() // 避免重复订阅

        // Ticks every second on a new thread and is observed on the main thread, so updateProgress
        // can change views.
        progressDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { updateProgress() }
            .subscribe(
                { },
                RxAction.errorPrint("startProgressObserver")
            )
    }

    /**
     * Remaining time is duration minus position. For clips of at least 5000 ms, the label
     * qualifies for hiding only after the position passes 5000 ms; shorter clips qualify on every
     * tick. Because hideTimeOnce hides only on its second call, the label disappears one tick
     * after the first qualifying one. The position is cached in the item so setData can seek back
     * to it.
     */
    private fun updateProgress() {
        if (progressActive) {
            val totalDuration = videoTextureView.duration
            val currentPosition = videoTextureView.curPosition
            val remaining = totalDuration - currentPosition
            setTime(remaining)
            if (totalDuration >= 5000) {
                if (currentPosition > 5000) {
                    hideTimeOnce()
                }
            } else {
                hideTimeOnce()
            }
            // 缓存播放进度
            videoEntity?.curPosition = currentPosition
        }
    }

    /**
     * Acts only while playing: it shows the cover, pauses and resets the player, and stops the
     * ticker; otherwise nothing changes.
     */
    fun stopPlayback() {
        if (videoTextureView.isPlaying) {
            setCover(false)
            videoTextureView.pause()
            videoTextureView.reset()
            progressActive = false
            progressDisposable?.dispose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching only disposes the ticker, so the ticker resumes here if playback was active
        // and is still running.
        if (progressActive && videoTextureView.isPlaying) startProgressObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressDisposable?.dispose()
    }

    /**
     * Starts only when not already playing and when Wi-Fi is connected with the network available;
     * otherwise it does nothing.
     */
    fun play() {
        if (!videoTextureView.isPlaying) {
            if (NetworkUtils.isWifiConnected(context) && NetworkUtils.isNetworkAvailable(context)) {
                prepareAndPlay()
                startPlayback()
            }
        }
    }

    /**
     * Resets per-item state for a reused view: the time label shows again, the cover reloads,
     * player state is cleared before the new path is set, and playback seeks to the item's cached
     * position, or to 0 when there is none.
     */
    fun setData(item: VideoContentEntity?) {
        PadScreenAdaptationUtil.applyEdgePadding(binding.clVideoMain)
        videoEntity = item
        timeHidden = false
        binding.tvTime.visibility = VISIBLE
        loadCover(item)
        videoTextureView.clearState()
        loadVideoPath()
        binding.videoView.contentDescription = item?.actionUrlDesc
        binding.tvTitle.contentDescription = videoEntity?.content
        videoTextureView.seekTo(item?.curPosition ?: 0L)
        binding.entity = videoEntity
    }
}
