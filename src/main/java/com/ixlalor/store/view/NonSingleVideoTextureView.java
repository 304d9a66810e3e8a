/*
 * Replaces RNVideoTextureView's shared player with one created per view, and releases that player
 * when the view leaves the window. The next player access after that builds a new one through
 * createPlayer.
 */
package com.ixlalor.store.view;

import android.content.Context;
import android.util.AttributeSet;

import com.oplus.tblplayer.IMediaPlayer;
import com.oplus.tblplayer.TBLPlayerManager;

/** An RNVideoTextureView with a player of its own, for pages that show several videos at once. */
public class NonSingleVideoTextureView extends RNVideoTextureView {

    public NonSingleVideoTextureView(Context context) {
        super(context);
    }

    public NonSingleVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonSingleVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected IMediaPlayer createPlayer(Context context) {
        // Uses the view's own context, unlike the shared player, which is built on the application
        // context.
        return TBLPlayerManager.createPlayer(context, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
