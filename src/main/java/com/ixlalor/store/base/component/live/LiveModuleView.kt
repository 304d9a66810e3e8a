/*
 * Shows a LiveEntity through data binding and plays its YouTube video in an embedded player.
 * Construction inflates the layout and sets a ripple foreground over a white background.
 * onFinishInflate wires the click listener, and onAttachedToWindow sets the bottom margin. setData
 * binds the entity and starts the player: the first call hooks the player view to the activity
 * lifecycle and asks for the player asynchronously, then onYouTubePlayer installs the custom UI
 * and loads the video, while later calls reuse the stored player. Clicks on the view or inside the
 * layout are forwarded to the entity's action.
 */
package com.ixlalor.store.base.component.live

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.LiveModuleLayoutBinding
import com.ixlalor.store.base.component.widget.YoutubeVideoUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class LiveModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), YouTubePlayerCallback {

    private val binding: LiveModuleLayoutBinding

    private var liveEntity: LiveEntity = LiveEntity()

    private var player: YouTubePlayer? = null

    /**
     * Set before the player arrives, so a second setData during the wait does not request another
     * one.
     */
    private var playerRequested = false

    private val clickListener = OnClickListener {
        handleLiveClick(it)
    }

    /**
     * Reads the entity from the binding, not liveEntity, and does nothing when none is bound or it
     * has no action.
     */
    private fun handleLiveClick(clickedView: View) {
        val entity = binding.entity ?: return
        entity.action?.onLiveClick(entity)
    }

    init {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.live_module_layout,
            this, true
        )
        applyThemeBackground()
    }

    private fun getVideoUiController(
        playerUi: View, youTubePlayer: YouTubePlayer
    ): YoutubeVideoUiController {
        return object : YoutubeVideoUiController(
            context, playerUi, youTubePlayer, binding.playerView
        ) {

        }
    }

    /**
     * Resolves the theme's selectableItemBackground to a resource and reads its drawable as the
     * foreground, so the press feedback draws over the white background.
     */
    private fun applyThemeBackground() {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        val attrs = intArrayOf(android.R.attr.selectableItemBackground)
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(typedValue.resourceId, attrs)
        val backgroundResource = typedArray.getDrawable(0)
        typedArray.recycle()
        this.foreground = backgroundResource
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff))
    }

    private fun bindClickListener() {
        setOnClickListener(clickListener)
        binding.setClickListener(clickListener)
    }

    /**
     * Done on attach because the parent supplies layoutParams; when they are not margin params,
     * nothing changes.
     */
    private fun applyBottomMargin() {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
        }
    }

    private fun initVideoPlayer() {
        // The view's context must be a FragmentActivity; any other context throws
        // ClassCastException here.
        val activity: FragmentActivity = context as FragmentActivity
        // The player is requested once; later setData calls cue the new video on the same player.
        if (playerRequested) {
            // player stays null until onYouTubePlayer runs, and that callback loads whatever
            // liveEntity holds by then, so the newest video still shows.
            player?.let {
                it.loadVideo(getVideoIdFromUrl(), 0F)
                it.pause()
            }
            return
        }
        playerRequested = true
        activity.lifecycle.addObserver(binding.playerView)
        binding.playerView.getYouTubePlayerWhenReady(this)
    }

    /**
     * An address with ?v=abc gives "abc"; an address without a v parameter gives an empty id.
     */
    private fun getVideoIdFromUrl(): String {
        // 使用 Uri 解析 URL
        val uri = Uri.parse(liveEntity.videoUrl)

        // 获取查询参数中的 "v"
        return uri.getQueryParameter("v") ?: ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyBottomMargin()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindClickListener()
    }

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        val playerUi = binding.playerView.inflateCustomPlayerUi(R.layout.view_youtube_live_video)
        this.player = youTubePlayer
        binding.playerView.addYouTubePlayerListener(getVideoUiController(playerUi, youTubePlayer))

        // loadVideo starts from 0 seconds and pause stops it at once, so the video is ready but
        // not playing.
        youTubePlayer.loadVideo(getVideoIdFromUrl(), 0F)
        youTubePlayer.pause()
    }

    fun setData(data: LiveEntity) {
        liveEntity = data
        binding.entity = data
        // Applies the binding now rather than on the next frame, so the views show the new entity
        // before the player is set up.
        binding.executePendingBindings()
        initVideoPlayer()
    }
}
