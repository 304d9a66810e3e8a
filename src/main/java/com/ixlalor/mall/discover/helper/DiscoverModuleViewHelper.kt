/*
 * Decides which single feed video plays in the discover list, and remembers it in
 * currentVideoView. A video counts as playable when the vertical midpoint of its texture view lies
 * inside the view's locally visible rect. For example, with height 400, a visible rect of top 150
 * and bottom 400 contains 200 and qualifies, but a top of 250 does not. updateVideoPlayback first
 * tries to keep the current video, optionally releasing it first. It then searches visible feed
 * items either by outer adapter position or by the inner FeedView's laid-out children. A failing
 * cast or lookup during the search is caught and printed rather than thrown.
 */
package com.ixlalor.mall.discover.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedItemView
import com.ixlalor.mall.discover.component.feed.FeedView
import com.ixlalor.mall.discover.component.feed.video.VideoContentView

class DiscoverModuleViewHelper {

    /**
     * The only video this helper plays or stops; other candidates are stopped as they are
     * rejected.
     */
    private var currentVideoView: VideoContentView? = null

    private fun releaseCurrentVideo() {
        // 停止当前播放器
        currentVideoView?.stopPlayback()
        // Cleared so that updateCurrentVideo finds no current video and a fresh search runs.
        currentVideoView = null
    }

    private fun selectVisibleVideo(holder: FeedItemView): Boolean {
        // Only the first video module inside this feed item is considered.
        val videoItemIndex =
            holder.feedItemAdapter?.data?.indexOfFirst { it.moduleId == FeedItemModuleType.VIDEO_MODULE.ordinal }

        val videoModuleView =
            if (videoItemIndex != null) {
                holder.recyclerView?.findViewHolderForAdapterPosition(videoItemIndex)?.itemView
            } else {
                null
            }

        if (videoModuleView != null) {
            val videoModuleItemView = videoModuleView as VideoContentView
            val videoTextureView = videoModuleItemView.videoTextureView
            val videoRect = Rect()
            if (videoTextureView.getLocalVisibleRect(videoRect)) {
                val videoHeight: Int = videoTextureView.height
                // 更新屏幕中间播放的视频窗口
                if (videoRect.bottom >= videoHeight / 2 && videoRect.top <= videoHeight / 2) {
                    // Only records the selection; the caller starts or stops it through
                    // playOrPauseVideo.
                    currentVideoView = videoModuleItemView
                    return true
                } else {
                    // A video that is partly visible but off-centre, or entirely hidden, is
                    // stopped so it doesn't keep playing off-screen.
                    videoModuleItemView.stopPlayback()
                }


            } else {
                videoModuleItemView.stopPlayback()
            }
        }
        return false
    }

    private fun playOrPauseVideo(play: Boolean) {
        if (play) {
            currentVideoView?.play()
        } else {
            currentVideoView?.stopPlayback()
        }
    }

    private fun updateCurrentVideo(play: Boolean): Boolean {
        val videoRect = Rect()
        val videoTextureView: View? = currentVideoView?.videoTextureView
        if (videoTextureView != null && videoTextureView.getLocalVisibleRect(videoRect)) {
            val videoHeight: Int = videoTextureView.getHeight()
            // 更新屏幕中间播放的视频窗口
            if (videoRect.bottom >= videoHeight / 2 && videoRect.top <= videoHeight / 2) {
                // The current video still passes the midpoint test, so it keeps its slot and no
                // search is needed.
                playOrPauseVideo(play)
                return true
            } else {
                // 停止当前播放器
                currentVideoView?.stopPlayback()
                // Dropping the reference lets the search in updateVideoPlayback pick a new video.
                currentVideoView = null
            }
        } else {
            currentVideoView?.stopPlayback()
            currentVideoView = null
        }
        return false
    }

    /**
     * 更新页面播放视频切换
     */
    fun updateVideoPlayback(
        feedListModuleIndex: Int?,
        rvDiscoverList: RecyclerView?,
        play: Boolean = true,
        releaseBeforeUpdate: Boolean = true,
        scanAllItems: Boolean = false
    ) {
        // Exceptions here, including failed casts of item views or layout managers, are printed
        // and the update is abandoned.
        try {
            if (releaseBeforeUpdate) {
                // 释放当前播放器
                releaseCurrentVideo()
            }
            // A still-centred current video ends the update here. With releaseBeforeUpdate true,
            // this step always returns false because the current video has just been cleared.
            if (updateCurrentVideo(play)) return
            if (feedListModuleIndex != null && feedListModuleIndex >= 0) {
                if (scanAllItems) {
                    // Walks outer adapter positions from the feed module to the end of the list.
                    // Only bound, visible FeedItemView rows are tested, and the first one with a
                    // centred video wins.
                    for (position in feedListModuleIndex until (rvDiscoverList?.adapter?.itemCount ?: 0)) {
                        val itemView =
                            rvDiscoverList?.findViewHolderForAdapterPosition(position)?.itemView
                        if (itemView is FeedItemView) {
                            if (itemView.getLocalVisibleRect(Rect())) {
                                if (selectVisibleVideo(itemView)) {
                                    playOrPauseVideo(play)
                                    return
                                }
                            }
                        }
                    }
                } else {
                    val feedMdularItemView =
                        rvDiscoverList?.findViewHolderForAdapterPosition(feedListModuleIndex)?.itemView
                    if (feedMdularItemView != null) {
                        if (feedMdularItemView.getLocalVisibleRect(Rect())) {
                            // Assumes the feed module's inner RecyclerView uses a
                            // LinearLayoutManager; any other type throws and is caught below.
                            val manager = (feedMdularItemView as FeedView).recyclerView?.layoutManager
                            val layoutManager = (manager as LinearLayoutManager)

                            val lastIndex = layoutManager.childCount
                            // Scans the inner list's attached children in layout order and stops
                            // at the first visible item whose video passes the midpoint test.
                            for (fromIndex in 0..lastIndex) {
                                val itemView = layoutManager.getChildAt(fromIndex)
                                if (itemView != null && itemView.getLocalVisibleRect(Rect())) {
                                    val feedItemView = itemView as FeedItemView
                                    if (selectVisibleVideo(feedItemView)) {
                                        playOrPauseVideo(play)
                                        return
                                    }
                                }
                            }
                            playOrPauseVideo(play)
                        }
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
