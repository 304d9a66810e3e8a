/*
 * Prepares one feed video player for one content entity and passes lifecycle calls to it. start
 * must run first: it sizes the player from the video's aspect ratio, loads the cover, sets the
 * video URL and routes the expansion button to the card's onVideoClick with the stored ratio.
 */
package com.ixlalor.store.base.component.feed

import android.widget.LinearLayout
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class FeedVideoHelper(
    private val feedItemView: FeedItemVideoView,
    private val player: FeedsVideoPlayer,
    private val entity: FeedContentEntity
) {

    private val ratioWidth = entity.videoWidth
    private val ratioHeight = entity.videoHeight

    // Height follows the player's width scaled by the video's aspect ratio
    private fun updateLayoutHeight() {
        val params = player.layoutParams as LinearLayout.LayoutParams
        // For a player 1080 px wide and a 1920x1080 video, the ratio is 0.5625 and the height
        // becomes 607 px after truncation.
        val ratio = ratioHeight.toFloat() / ratioWidth
        params.height = (player.width * ratio).toInt()
    }

    private fun initVideoView() {
        player.expansionCallback = {
            feedItemView.onVideoClick(player,
                entity.videoUrl, entity.coverUrl, getRatioWidth(), getRatioHeight())
        }
        updateLayoutHeight()
        player.loadThumb(entity.coverUrl)
        player.setUp(entity.videoUrl, true, "")
        GSYVideoType.setShowType(-4)
        player.setExpansionVisible(true)
    }

    fun getRatioHeight(): Int {
        return ratioHeight
    }

    fun getRatioWidth(): Int {
        return ratioWidth
    }

    fun start() {
        initVideoView()
    }

    fun onPause() {
        player.onVideoPause()
    }

    fun release() {
        player.release()
    }

    fun onResume() {
        player.onVideoResume()
    }
}
