/*
 * Holds one lazily created player shared by all callers until it is released.
 */
package com.ixlalor.mall.discover.helper

import android.content.Context
import com.oplus.tblplayer.IMediaPlayer
import com.oplus.tblplayer.TBLPlayerManager

object IMediaPlayerHelper {

    private var player: IMediaPlayer? = null

    fun getOrCreatePlayer(context: Context): IMediaPlayer? {
        if (player == null) {
            // Built from the first caller's context; later contexts are ignored until release.
            player = TBLPlayerManager.createPlayer(context, null)
        }
        return player
    }

    fun releasePlayer() {
        player?.release()
        player = null
    }

}
