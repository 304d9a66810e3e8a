/*
 * Parks one feed player as a pending listener after cloning it, so its completion can be fired
 * later.
 */
package com.ixlalor.store.base.component.utils

import com.ixlalor.store.base.component.feed.FeedsVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener

object SwitchUtil {
    private var listener: GSYMediaPlayerListener? = null
    fun holdPlayer(player: FeedsVideoPlayer) {
        player.cloneForExpansion()
        // A second hold replaces the first listener without completing it.
        listener = player
    }

    fun completePending() {
        listener?.onAutoCompletion()
        listener = null
    }

}
