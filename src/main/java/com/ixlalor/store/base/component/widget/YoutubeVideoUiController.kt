/*
 * Drives custom play and pause buttons for a YouTube player. On creation it registers a
 * YouTubePlayerTracker on the player and wires the buttons in customView to play and pause. As a
 * player listener it then reacts to state changes, showing pause while playing and start
 * otherwise. The buttons are lateinit and set in bindViews from init, so customView must contain
 * rly_root, iv_start and iv_pause.
 */
package com.ixlalor.store.base.component.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ixlalor.store.base.component.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

open class YoutubeVideoUiController(
    private val context: Context,
    private val customView: View,
    private val player: YouTubePlayer,
    private val playerView: YouTubePlayerView
    ) : AbstractYouTubePlayerListener() {

    companion object

    /**
     * Records player state through its own listener registration in init.
     */
    private val playerTracker = YouTubePlayerTracker()

    private lateinit var rootViewGroup: RelativeLayout
    private lateinit var startButton: ImageView
    private lateinit var pauseButton: ImageView
    init {
        player.addListener(playerTracker)
        bindViews()
    }
    private fun bindViews() {
        rootViewGroup = customView.findViewById(R.id.rly_root)
        startButton = customView.findViewById(R.id.iv_start)
        pauseButton = customView.findViewById(R.id.iv_pause)

        rootViewGroup.setOnClickListener(::onRootClick)
        startButton.setOnClickListener(::onStartClick)
        pauseButton.setOnClickListener(::onPauseClick)
    }

    private fun onRootClick(view: View) {

    }

    private fun onStartClick(view: View) {
        player.play()
    }

    private fun onPauseClick(view: View) {
        player.pause()
    }

    /**
     * Runs only once this object is registered as a listener on a player. Every state other than
     * PLAYING, including buffering and paused, shows the start button.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        super.onStateChange(youTubePlayer, state)
        if (state == PlayerConstants.PlayerState.PLAYING) {
            showPauseButton()
        } else {
            showStartButton()
        }
    }

    private fun showPauseButton() {
        startButton.visibility = View.GONE
        pauseButton.visibility = View.VISIBLE
    }

    private fun showStartButton() {
        startButton.visibility = View.VISIBLE
        pauseButton.visibility = View.GONE
    }

}
